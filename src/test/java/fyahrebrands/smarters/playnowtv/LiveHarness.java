package fyahrebrands.smarters.playnowtv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.fireblazingbox.view.activity.LiveAllDataSingleActivity;
import com.telnerex.fireblazingbox.view.adapter.LiveAllDataRightSideAdapter;

import app.core.base.model.ChannelCache;
import app.core.base.model.FavouriteStore;
import app.core.base.model.database.ProviderUtils;
import app.core.base.utils.common.AppState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import provider.ProviderServer;

/**
 * Starts the app as a user would: the provider stand-in on loopback, the login that the login
 * screen would save, then the live list of a category.
 */
public final class LiveHarness {

    /**
     * Saved as the login by startProvider, with the password "secret".
     */
    public static final String USER = "viewer";
    public static final int USER_ID = 7;

    private LiveHarness() {
    }

    /** A provider of the given type on loopback (port: -Dprovider.port, else any), saved as the login. */
    public static ProviderServer startProvider(String providerType) throws Exception {
        // These singletons and statics outlive a single test, so every start clears them first.
        ChannelCache.getInstance().setChannels(new ArrayList<>());
        ChannelCache.getInstance().getContinueWatchingChannels().clear();
        FavouriteStore.getInstance().setFavouriteIds(new ArrayList<>());
        AppState.position = 0;
        AppState.focusOnDefault = false;
        // Port 0 lets the system pick any free port; -Dprovider.port fixes one.
        ProviderServer server = new ProviderServer(Integer.getInteger("provider.port", 0), providerType);
        // The login is saved after the server starts, because its URL carries the port actually
        // bound.
        ProviderUtils.saveLogin(context(), providerType, server.getUrl(), USER, "secret", USER_ID);
        return server;
    }

    /** The live list of a category, once its channels have loaded and its rows are laid out. */
    public static ActivityController<LiveAllDataSingleActivity> openLive(String listType, String categoryName, String categoryId) {
        Intent intent = new Intent(context(), LiveAllDataSingleActivity.class)
                .putExtra(LiveAllDataSingleActivity.EXTRA_LIST_TYPE, listType)
                .putExtra(LiveAllDataSingleActivity.EXTRA_CATEGORY_NAME, categoryName)
                .putExtra(LiveAllDataSingleActivity.EXTRA_CATEGORY_ID, categoryId);
        ActivityController<LiveAllDataSingleActivity> controller = Robolectric.buildActivity(LiveAllDataSingleActivity.class, intent).setup();
        LiveAllDataSingleActivity activity = controller.get();
        // Either outcome ends the wait, whether channels have loaded or the empty message is
        // shown; idle() then lays out the rows so row() can find them.
        waitUntil(() -> activity.adapter != null || activity.noChannelsMessage.getVisibility() == View.VISIBLE);
        idle();
        return controller;
    }

    public static LiveAllDataRightSideAdapter.ViewHolder row(LiveAllDataSingleActivity activity, int position) {
        RecyclerView list = activity.channelList;
        // Null for a position that has no laid-out row.
        return (LiveAllDataRightSideAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Runs the main looper in real time until the condition holds (background work and Picasso post to it). */
    public static void waitUntil(BooleanSupplier condition) {
        // Limit of 10 s of wall-clock time; a condition that already holds returns at once without
        // running the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                // The real sleep gives background threads time to post, and the looper clock then
                // moves 100 ms per step.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static void idle() {
        // Runs only tasks that are due now; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Context context() {
        // The application context, shared by every activity in the test.
        return RuntimeEnvironment.getApplication();
    }
}
