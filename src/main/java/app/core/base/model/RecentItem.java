/*
 * One row of the recent table, filled by RecentStore.findRecentItems and written by addRecentItem.
 * The rating a row is matched on is passed beside it and is not held here.
 */
package app.core.base.model;

/**
 * A channel marked in the recent store, which the other providers use as their favourites.
 */
public class RecentItem {

    /**
     * Set only when a row is read back. addRecentItem never writes it, so the table assigns a
     * fresh one, and deleteRecentItemById expects that value.
     */
    private int id;
    /**
     * An int here, while ChannelItem keeps the stream id as text.
     */
    private int streamId;
    private String stalkerId;
    private String streamType;
    private String name;
    private String categoryId;
    private int userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public String getStalkerId() {
        return stalkerId;
    }

    public void setStalkerId(String stalkerId) {
        this.stalkerId = stalkerId;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
