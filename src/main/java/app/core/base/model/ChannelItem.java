/*
 * A plain bean for one live channel: the live list's JSON parser fills it field by field, and the
 * list and the player then read it. Every field is text, so ids and ratings stay as the provider
 * sent them.
 */
package app.core.base.model;

/**
 * A live channel as the provider lists it.
 */
public class ChannelItem {

    private String name;
    /**
     * The player turns this into a number with AppUtils.parseIntSafe. There, null gives -1 and any
     * non-numeric text, the empty text included, gives 0.
     */
    private String streamId;
    private String streamType;
    private String streamIcon;
    /**
     * For onestream_api the player reads this as a JSON object of formats with ts and m3u8 keys;
     * for m3u it is the stream address itself.
     */
    private String url;
    private String stalkerId;
    private String categoryId;
    /**
     * Filled from the provider's "rating" key.
     */
    private String averageRating;
    private String pvrUrl;
    private String tmdbUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStalkerId() {
        return stalkerId;
    }

    public void setStalkerId(String stalkerId) {
        this.stalkerId = stalkerId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(String averageRating) {
        this.averageRating = averageRating;
    }

    public String getPvrUrl() {
        return pvrUrl;
    }

    public String getTmdbUrl() {
        return tmdbUrl;
    }
}
