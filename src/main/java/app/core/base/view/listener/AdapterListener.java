/*
 * Each provider request has a success method carrying the answer object and a failure method
 * carrying a message. The VOD and series favourite failures are the exception and carry the row
 * and position instead. FavouriteUpdater posts onLiveFavouriteResult and onLiveFavouriteFailed
 * through a handler on the main looper.
 */
package app.core.base.view.listener;

import com.telnerex.fireblazingbox.view.adapter.LiveAllDataRightSideAdapter;
import com.telnerex.fireblazingbox.view.adapter.SeriesAllDataRightSideAdapter;
import com.telnerex.fireblazingbox.view.adapter.VodAllDataRightSideAdapter;

import app.core.base.model.callback.CategoryListCallback;
import app.core.base.model.callback.ChannelListCallback;
import app.core.base.model.callback.FavouriteCallback;
import app.core.base.model.callback.GenreListCallback;
import app.core.base.model.callback.LinkCallback;
import app.core.base.model.callback.ProfileCallback;
import app.core.base.model.callback.SeriesListCallback;
import app.core.base.model.callback.TokenCallback;
import app.core.base.model.callback.VodListCallback;

/**
 * Receives the provider's answers on the main thread.
 */
public interface AdapterListener {

    void onTokenReceived(TokenCallback response);

    void onTokenFailed(String message);

    void onProfileReceived(ProfileCallback response);

    void onProfileFailed(String message);

    void onCategoriesReceived(CategoryListCallback response);

    void onCategoriesFailed(String message);

    void onGenresReceived(GenreListCallback response);

    void onGenresFailed(String message);

    void onChannelsReceived(ChannelListCallback response, int position);

    void onChannelsFailed(String message);

    void onVodListReceived(VodListCallback response);

    void onVodListFailed(String message);

    void onSeriesListReceived(SeriesListCallback response);

    void onSeriesListFailed(String message);

    void onLinkReceived(LinkCallback response);

    /**
     * holder is the row the change started from. action ("added" or "removed") and type come back
     * unchanged from the FavouriteUpdater.updateFavourites call, and response.getStatus() is TRUE
     * when the provider confirmed the change.
     */
    void onLiveFavouriteResult(FavouriteCallback response, LiveAllDataRightSideAdapter.ViewHolder holder, String action, String type);

    /**
     * Receives the exception's message as text, "null" when it had none, whether the request
     * failed or the answer couldn't be read as JSON.
     */
    void onLiveFavouriteFailed(String message);

    /**
     * Unlike the live variant, the VOD and series methods identify the row by holder and position.
     */
    void onVodFavouriteResult(FavouriteCallback response, VodAllDataRightSideAdapter.ViewHolder holder, int position);

    void onVodFavouriteFailed(VodAllDataRightSideAdapter.ViewHolder holder, int position);

    void onSeriesFavouriteResult(FavouriteCallback response, SeriesAllDataRightSideAdapter.ViewHolder holder, int position);

    void onSeriesFavouriteFailed(SeriesAllDataRightSideAdapter.ViewHolder holder, int position);
}
