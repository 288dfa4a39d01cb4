/*
 * One row of the favourites table as a bean, filled from a query by FavouritesStore and read back
 * when a row is added, with null text stored as empty.
 */
package app.core.base.model;

/**
 * An m3u favourite: the channel's url for one user.
 */
public class FavouriteItem {

    private String url;
    /**
     * Rows are found and deleted by url and this id together.
     */
    private int userId;
    private String name;
    private String stalkerId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStalkerId() {
        return stalkerId;
    }

    public void setStalkerId(String stalkerId) {
        this.stalkerId = stalkerId;
    }
}
