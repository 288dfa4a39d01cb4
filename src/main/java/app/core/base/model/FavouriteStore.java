package app.core.base.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The stalker provider's favourite channel ids, as the provider last confirmed them.
 */
public class FavouriteStore {

    private static final FavouriteStore INSTANCE = new FavouriteStore();

    /**
     * Replaced whole by setFavouriteIds, and the list passed in is kept rather than copied, so
     * later changes to it show here.
     */
    private List<Integer> favouriteIds = new ArrayList<>();

    public static FavouriteStore getInstance() {
        return INSTANCE;
    }

    public List<Integer> getFavouriteIds() {
        return favouriteIds;
    }

    public void setFavouriteIds(List<Integer> favouriteIds) {
        this.favouriteIds = favouriteIds;
    }
}
