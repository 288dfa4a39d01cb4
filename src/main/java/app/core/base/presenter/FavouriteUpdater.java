package app.core.base.presenter;

import android.content.Context;
import android.os.Handler;

import com.telnerex.fireblazingbox.view.adapter.LiveAllDataRightSideAdapter;

import app.core.base.model.callback.FavouriteCallback;
import app.core.base.utils.common.AppUtils;
import app.core.base.view.listener.AdapterListener;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Sends a user's new list of favourite channel ids to the provider, off the main thread, and
 * answers on the main thread.
 */
public class FavouriteUpdater {

    private final AdapterListener listener;
    private final Handler mainHandler;

    public FavouriteUpdater(AdapterListener listener, Context context) {
        this.listener = listener;
        // Bound to the main looper, so the listener is always called on the main thread, as
        // AdapterListener expects.
        this.mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Answers with onLiveFavouriteResult, passing on the action ("added" or "removed") and type it
     * was given, or with onLiveFavouriteFailed when the provider can't be reached.
     */
    public void updateFavourites(final String username, final String serverUrl, final LiveAllDataRightSideAdapter.ViewHolder holder,
                                 final String favouriteIds, final String action, final String type) {
        // Each call starts its own thread, so two calls may answer in either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both values are URL-encoded for the form body. A status other than 200
                    // throws and ends in onLiveFavouriteFailed.
                    String answer = AppUtils.httpRequest(serverUrl + "/favourites",
                            "username=" + URLEncoder.encode(username, StandardCharsets.UTF_8.name())
                                    + "&fav_ch=" + URLEncoder.encode(favouriteIds, StandardCharsets.UTF_8.name()));
                    // A missing "status" reads as false. An answer that is not JSON throws and is
                    // reported as a failure.
                    final FavouriteCallback response = new FavouriteCallback(new JSONObject(answer).optBoolean("status"));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLiveFavouriteResult(response, holder, action, type);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null message into "null" rather than passing
                            // null.
                            listener.onLiveFavouriteFailed(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }
}
