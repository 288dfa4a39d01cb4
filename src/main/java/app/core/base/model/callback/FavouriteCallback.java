package app.core.base.model.callback;

/**
 * The provider's answer to a favourites update: TRUE when it confirmed the change.
 */
public class FavouriteCallback {

    /**
     * Boxed, so it may be null; FavouriteUpdater always passes a value.
     */
    private final Boolean status;

    public FavouriteCallback(Boolean status) {
        this.status = status;
    }

    public Boolean getStatus() {
        return status;
    }
}
