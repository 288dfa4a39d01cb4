/*
 * Drives LiveAllDataSingleActivity under Robolectric against a local ProviderServer started per
 * test with a provider type: m3u, stalker_api, onestream_api or other_api. Screens are opened
 * through LiveHarness.openLive and rows are read through row. State shared between screens sits in
 * the singletons ChannelCache, FavouriteStore and AppState and in shared preferences, which some
 * tests set before opening a screen. The asynchronous parts, such as icon loading, filtering and
 * provider answers, are waited for with waitUntil and idle before anything is asserted.
 */
package com.telnerex.fireblazingbox.view.activity;

import static fyahrebrands.smarters.playnowtv.LiveHarness.USER;
import static fyahrebrands.smarters.playnowtv.LiveHarness.USER_ID;
import static fyahrebrands.smarters.playnowtv.LiveHarness.context;
import static fyahrebrands.smarters.playnowtv.LiveHarness.idle;
import static fyahrebrands.smarters.playnowtv.LiveHarness.openLive;
import static fyahrebrands.smarters.playnowtv.LiveHarness.row;
import static fyahrebrands.smarters.playnowtv.LiveHarness.startProvider;
import static fyahrebrands.smarters.playnowtv.LiveHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.telnerex.fireblazingbox.view.adapter.LiveAllDataRightSideAdapter;

import app.core.base.model.ChannelCache;
import app.core.base.model.FavouriteStore;
import app.core.base.model.database.FavouritesStore;
import app.core.base.model.database.ProviderUtils;
import app.core.base.model.database.RecentStore;
import app.core.base.utils.cast.PlayerActivity;
import app.core.base.utils.common.AppState;
import app.core.base.utils.common.AppUtils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import fyahrebrands.smarters.playnowtv.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import provider.ProviderServer;

@RunWith(RobolectricTestRunner.class)
public class LiveAllDataSingleActivityTest {

    private ProviderServer server;

    @After
    public void stopProvider() {
        server.stop();
    }

    // The category's channels, each with its name, icon and favourite mark.
    @Test
    public void listsTheCategoryChannelsWithTheirIconsAndMarks() throws Exception {
        server = startProvider("m3u");
        LiveAllDataSingleActivity activity = openLive("live", "News", "1").get();

        // The News category of category id 1 lists three rows. Row 0 is News One and row 2 is
        // Music Three.
        assertEquals(3, activity.adapter.getItemCount());
        LiveAllDataRightSideAdapter.ViewHolder first = row(activity, 0);
        assertEquals("News One", first.SeriesName.getText().toString());
        assertEquals("Music Three", row(activity, 2).SeriesName.getText().toString());
        // Icons load asynchronously, so the test waits for the drawable before going on.
        waitUntil(() -> first.MovieImage.getDrawable() != null);
        // INVISIBLE rather than GONE, so an unmarked row keeps the mark's space.
        assertEquals(View.INVISIBLE, first.ivFavourite.getVisibility());
    }

    // Names hidden by the preference; hidden names stay visible where the icon is missing or fails.
    @Test
    public void hiddenNamesShowOnlyWhereTheIconIsMissingOrFails() throws Exception {
        // commit writes synchronously, so the screen reads 0 when it opens. This is the same key
        // the settings dialog writes, and 0 hides names.
        context().getSharedPreferences("showhidemoviename", Context.MODE_PRIVATE).edit().putInt("livestream", 0).commit();
        server = startProvider("m3u");
        LiveAllDataSingleActivity activity = openLive("live", "News", "1").get();

        LiveAllDataRightSideAdapter.ViewHolder loaded = row(activity, 0);
        LiveAllDataRightSideAdapter.ViewHolder failing = row(activity, 2);
        // Waits for both results at once: row 0's icon has loaded, and row 2's name has turned
        // visible after its icon failed.
        waitUntil(() -> loaded.MovieImage.getDrawable() != null && failing.SeriesName.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loaded.SeriesName.getVisibility());
        // Row 1 has no icon, so its name stays visible even though names are hidden.
        assertEquals(View.VISIBLE, row(activity, 1).SeriesName.getVisibility());
    }

    // The icon fallback: a row without an icon shows the placeholder, also where another icon was shown.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowWithoutAnIconShowsThePlaceholder() throws Exception {
        server = startProvider("m3u");
        LiveAllDataSingleActivity activity = openLive("live", "News", "1").get();
        // Expected pixel values at (0,0) for a loaded icon and for the placeholder. NATIVE
        // graphics mode makes decoded bitmaps hold real pixels.
        int icon = 0xFF43A047;
        int placeholder = 0xFFB0BEC5;

        // Row 0's icon loads, while row 2's icon fails and falls back to the placeholder.
        waitUntil(() -> colour(row(activity, 0)) == icon && colour(row(activity, 2)) == placeholder);
        assertEquals(placeholder, colour(row(activity, 1)));
        ((EditText) activity.findViewById(R.id.et_search)).setText("sport");
        // Filtering on "sport" leaves one row. idle then lets the rebinding run, so row 0's holder
        // must drop the icon it showed before.
        waitUntil(() -> activity.adapter.getItemCount() == 1);
        idle();
        waitUntil(() -> colour(row(activity, 0)) == placeholder);
    }

    /**
     * Returns the pixel at (0,0) for a bitmap drawable and 0 for anything else. 0 matches neither
     * expected colour, so an unloaded image keeps waitUntil waiting.
     */
    private static int colour(LiveAllDataRightSideAdapter.ViewHolder row) {
        Drawable image = row.MovieImage.getDrawable();
        return image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap().getPixel(0, 0) : 0;
    }

    // Search by name; no match hides the list and shows the message, a match shows it again.
    @Test
    public void searchFiltersByNameAndShowsTheMessageWhenNothingMatches() throws Exception {
        server = startProvider("m3u");
        LiveAllDataSingleActivity activity = openLive("live", "News", "1").get();
        EditText search = activity.findViewById(R.id.et_search);

        // The upper-case query still finds Sport Two, so matching ignores case.
        search.setText("SPORT");
        waitUntil(() -> activity.adapter.getItemCount() == 1);
        // The count changes before the rows are rebound, so idle runs the pending binding before
        // the name is read.
        idle();
        assertEquals("Sport Two", row(activity, 0).SeriesName.getText().toString());

        search.setText("weather");
        waitUntil(() -> activity.channelList.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.noChannelsMessage.getVisibility());
        assertEquals("No channel found", activity.noChannelsMessage.getText().toString());

        // An empty query restores all three rows.
        search.setText("");
        waitUntil(() -> activity.channelList.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.noChannelsMessage.getVisibility());
        assertEquals(3, activity.adapter.getItemCount());
    }

    // Played channels make the continue-watching list, whose rows and search use it.
    @Test
    public void continueWatchingListsThePlayedChannelsAndIsSearched() throws Exception {
        server = startProvider("m3u");
        LiveAllDataSingleActivity live = openLive("live", "News", "1").get();
        // Plays row 2 and then row 0, each time building the PlayerActivity the click started. The
        // continue-watching list below keeps that order, with Music Three as row 0.
        for (int position : new int[]{2, 0}) {
            row(live, position).Movie.performClick();
            Robolectric.buildActivity(PlayerActivity.class, shadowOf(live).getNextStartedActivity()).setup();
        }

        LiveAllDataSingleActivity activity = openLive("continue_watching", "Continue watching", "1").get();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Music Three", row(activity, 0).SeriesName.getText().toString());
        assertEquals("News One", row(activity, 1).SeriesName.getText().toString());
        row(activity, 1).Movie.performClick();
        Robolectric.buildActivity(PlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // After a replay from the continue-watching screen the list still holds 2 channels.
        assertEquals("played again from a new load of the list, it is not listed twice", 2, ChannelCache.getInstance().getContinueWatchingChannels().size());
        // A long press in the continue-watching list marks Music Three, stream /play/103.ts, and
        // leaves News One, stream /play/101.ts, unmarked.
        row(activity, 0).Movie.performLongClick();
        idle();
        FavouritesStore store = new FavouritesStore(activity);
        assertEquals(1, store.findFavourites(server.getUrl() + "/play/103.ts", USER_ID).size());
        assertEquals(0, store.findFavourites(server.getUrl() + "/play/101.ts", USER_ID).size());
        // An empty category id still binds the continue-watching rows.
        assertEquals("rows bind also when the loaded category is empty", "Music Three",
                row(openLive("continue_watching", "Continue watching", "").get(), 0).SeriesName.getText().toString());

        ((EditText) activity.findViewById(R.id.et_search)).setText("news");
        // Search works on the continue-watching list as on the category: "news" leaves News One.
        waitUntil(() -> activity.adapter.getItemCount() == 1);
        idle();
        assertEquals("News One", row(activity, 0).SeriesName.getText().toString());
        ((EditText) activity.findViewById(R.id.et_search)).setText("weather");
        waitUntil(() -> activity.channelList.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.noChannelsMessage.getVisibility());
    }

    // A tap on the row, its card or its image opens the built-in player on that channel.
    @Test
    public void aTapOnTheRowCardOrImagePlaysThatChannel() throws Exception {
        server = startProvider("m3u");
        LiveAllDataSingleActivity activity = openLive("live", "News", "1").get();
        LiveAllDataRightSideAdapter.ViewHolder second = row(activity, 1);

        // The row, its card and its image all start the same play of the second channel, stream
        // 102.
        for (View view : new View[]{second.Movie, second.cardView, second.MovieImage}) {
            view.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
            // The position extra equals the tapped row's index.
            assertEquals(1, intent.getIntExtra(PlayerActivity.EXTRA_POSITION, -1));
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
            assertEquals(server.getUrl() + "/play/102.ts", shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
        }
        // Three plays of one channel leave it in the continue-watching list once.
        assertEquals(Collections.singletonList(ChannelCache.getInstance().getChannels().get(1)), ChannelCache.getInstance().getContinueWatchingChannels());
    }

    // With a cast session a tap loads the channel on the device; when it plays it already,
    // the player opens on what the device plays.
    @Test
    public void withACastSessionATapLoadsTheChannelOnTheDevice() throws Exception {
        server = startProvider("m3u");
        LiveAllDataSingleActivity activity = openLive("live", "News", "1").get();
        // Connects a cast session through the shared cast context before any tap.
        CastSession session = CastContext.getSharedInstance(activity).getSessionManager().connect();

        // The tap loads /play/101.ts on the remote client and still opens PlayerActivity.
        row(activity, 0).cardView.performClick();
        idle();
        MediaInfo loaded = session.getRemoteMediaClient().getMediaInfo();
        assertEquals(server.getUrl() + "/play/101.ts", loaded.getContentId());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // The player's now-playing text is the channel name, a newline, then the URL the device
        // plays.
        assertEquals("News One\n" + loaded.getContentId(), ((TextView) player.findViewById(R.id.tv_now_playing)).getText().toString());

        // A second tap on the channel already playing keeps the same MediaInfo object, so nothing
        // is reloaded, and the player opens again.
        row(activity, 0).MovieImage.performClick();
        idle();
        assertSame(loaded, session.getRemoteMediaClient().getMediaInfo());
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second screen on category -6. Its row 2 is channel 10, which must replace 101 on the
        // device.
        LiveAllDataSingleActivity recent = openLive("live", "Recent", "-6").get();
        row(recent, 2).MovieImage.performClick();
        idle();
        assertEquals("channel 10 is not taken for the playing 101", server.getUrl() + "/play/10.ts", session.getRemoteMediaClient().getMediaInfo().getContentId());
        // A newly connected session's client plays nothing, so tapping News One loads it there.
        CastSession next = CastContext.getSharedInstance(activity).getSessionManager().connect();
        row(activity, 0).Movie.performClick();
        idle();
        assertEquals("a new session that plays nothing gets the channel", loaded.getContentId(), next.getRemoteMediaClient().getMediaInfo().getContentId());
    }

    // The URL per provider type and format, on the cast device and in the built-in player.
    @Test
    public void theStreamUrlFollowsTheProviderTypeAndTheAllowedFormat() throws Exception {
        // With onestream_api the URL is the provider's /play/ path and the id, with an extension
        // that follows the stored allowedFormat.
        server = startProvider("onestream_api");
        LiveAllDataSingleActivity activity = openLive("live", "News", "1").get();
        SharedPreferences format = context().getSharedPreferences("allowedFormat", Context.MODE_PRIVATE);

        // The stored value carries a leading dot, and each of the three tap targets then plays
        // 102.m3u8.
        format.edit().putString("allowedFormat", ".m3u8").commit();
        for (View view : new View[]{row(activity, 1).Movie, row(activity, 1).cardView, row(activity, 1).MovieImage}) {
            view.performClick();
            assertEquals(server.getUrl() + "/play/102.m3u8", playedUrl(shadowOf(activity).getNextStartedActivity()));
        }
        CastSession session = CastContext.getSharedInstance(activity).getSessionManager().connect();
        row(activity, 0).Movie.performClick();
        idle();
        assertEquals(server.getUrl() + "/play/101.m3u8", session.getRemoteMediaClient().getMediaInfo().getContentId());
        // With a session connected, the device and the built-in player get the same URL.
        assertEquals(server.getUrl() + "/play/101.m3u8", playedUrl(activity, 0));
        format.edit().putString("allowedFormat", ".ts").commit();
        // The preference is read again on each play, so switching to .ts takes effect without
        // reopening the screen.
        assertEquals(server.getUrl() + "/play/101.ts", playedUrl(activity, 0));
        assertEquals("a channel without .ts falls back to .m3u8", server.getUrl() + "/play/103.m3u8", playedUrl(activity, 2));

        // Switching the saved login to other_api changes the URL shape to /live/user/fourth
        // saveLogin argument/id. Even with .ts stored, channel 102 then plays as .m3u8.
        ProviderUtils.saveLogin(context(), "other_api", server.getUrl(), USER, "secret", USER_ID);
        row(activity, 1).cardView.performClick();
        idle();
        assertEquals(server.getUrl() + "/live/viewer/secret/102.m3u8", session.getRemoteMediaClient().getMediaInfo().getContentId());
        assertEquals(server.getUrl() + "/live/viewer/secret/102.m3u8", playedUrl(activity, 1));
    }

    private String playedUrl(LiveAllDataSingleActivity activity, int position) {
        // Clears queued intents so the next started activity is the one this openPlayer call
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        // Opens the player for the row at position directly, without a click on the row.
        AppUtils.openPlayer(activity, "Built-in Player ( Default )", 0, "", position, "", "", "", "1", "", "News");
        return playedUrl(shadowOf(activity).getNextStartedActivity());
    }

    private String playedUrl(Intent intent) {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // Reads the URI that PlayerActivity gave its VideoView, through the VideoView's shadow.
        return shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString();
    }

    // For m3u, favourites by long press, in the SQLite store.
    @Test
    public void m3uLongPressAddsThenDeletesTheFavourite() throws Exception {
        server = startProvider("m3u");
        LiveAllDataSingleActivity activity = openLive("live", "News", "1").get();
        FavouritesStore store = new FavouritesStore(activity);
        // m3u favourites are keyed by the stream URL and the user id.
        String url = server.getUrl() + "/play/101.ts";

        // The first long press adds the favourite, and a long press on the card of the same row
        // removes it again.
        row(activity, 0).Movie.performLongClick();
        idle();
        assertEquals(1, store.findFavourites(url, USER_ID).size());
        assertEquals(View.VISIBLE, row(activity, 0).ivFavourite.getVisibility());

        row(activity, 0).cardView.performLongClick();
        idle();
        assertEquals(0, store.findFavourites(url, USER_ID).size());
        assertEquals(View.INVISIBLE, row(activity, 0).ivFavourite.getVisibility());
    }

    // Stalker favourites go to the provider; its confirmation changes the store and the mark.
    @Test
    public void stalkerLongPressSendsTheNewFavouriteListToTheProvider() throws Exception {
        server = startProvider("stalker_api");
        LiveAllDataSingleActivity activity = openLive("live", "News", "1").get();

        // Each stalker long press waits for the progress dialog to close. After two presses the
        // provider and FavouriteStore both hold 101 and 102, in the order added.
        longPressAndWait(row(activity, 0).MovieImage);
        longPressAndWait(row(activity, 1).Movie);
        assertEquals(Arrays.asList(101, 102), server.favouriteIds(USER));
        assertEquals(Arrays.asList(101, 102), FavouriteStore.getInstance().getFavouriteIds());
        assertEquals(View.VISIBLE, row(activity, 0).ivFavourite.getVisibility());

        // Removing 101 sends the list without it, and only row 0's mark is cleared.
        longPressAndWait(row(activity, 0).cardView);
        assertEquals(Collections.singletonList(102), server.favouriteIds(USER));
        assertEquals(Collections.singletonList(102), FavouriteStore.getInstance().getFavouriteIds());
        assertEquals(View.INVISIBLE, row(activity, 0).ivFavourite.getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).ivFavourite.getVisibility());
    }

    // An answer that is not a confirmation, or no answer, changes nothing and closes the dialog.
    @Test
    public void anUnconfirmedOrFailedStalkerFavouriteChangesNothing() throws Exception {
        server = startProvider("stalker_api");
        // An empty user name gets an unconfirmed answer from the provider, as FavouriteUpdaterTest
        // shows.
        ProviderUtils.saveLogin(context(), "stalker_api", server.getUrl(), "", "secret", USER_ID);
        LiveAllDataSingleActivity activity = openLive("live", "News", "1").get();

        longPressAndWait(row(activity, 0).Movie);
        assertTrue(FavouriteStore.getInstance().getFavouriteIds().isEmpty());
        assertEquals(View.INVISIBLE, row(activity, 0).ivFavourite.getVisibility());

        // With the server stopped the request fails. The dialog still closes, and the store and
        // the mark stay unchanged.
        server.stop();
        longPressAndWait(row(activity, 0).Movie);
        assertTrue(FavouriteStore.getInstance().getFavouriteIds().isEmpty());
        assertEquals(View.INVISIBLE, row(activity, 0).ivFavourite.getVisibility());
    }

    private static void longPressAndWait(View view) {
        view.performLongClick();
        // The progress dialog must be showing right after the press, before any answer. It closes
        // once an answer or a failure arrives.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitUntil(() -> !progress.isShowing());
        // Flushes the UI updates posted after the dialog closed, such as the favourite mark.
        idle();
    }

    // Other providers keep their favourites in the recent store.
    @Test
    public void otherProvidersLongPressTogglesTheRecentStore() throws Exception {
        // other_api favourites go to RecentStore, keyed by stream 102, stalker id s102 and
        // category "5" rather than the screen's "1".
        server = startProvider("other_api");
        LiveAllDataSingleActivity activity = openLive("live", "News", "1").get();
        RecentStore store = new RecentStore(activity);

        row(activity, 1).cardView.performLongClick();
        idle();
        assertEquals(1, store.findRecentItems(102, "s102", "5", USER_ID, "live").size());
        assertEquals(View.VISIBLE, row(activity, 1).ivFavourite.getVisibility());

        // A long press on the image toggles the same entry off.
        row(activity, 1).MovieImage.performLongClick();
        idle();
        assertEquals(0, store.findRecentItems(102, "s102", "5", USER_ID, "live").size());
        assertEquals(View.INVISIBLE, row(activity, 1).ivFavourite.getVisibility());
    }

    // In category -6 a long press opens the menu whose items add or remove the favourite.
    @Test
    public void inCategoryMinusSixTheMenuAddsAndRemovesTheFavourite() throws Exception {
        // Each pass starts its own server and stops it at the end. @After stops the second server
        // once more.
        for (String providerType : new String[]{"m3u", "other_api"}) {
            server = startProvider(providerType);
            LiveAllDataSingleActivity activity = openLive("live", "Recent", "-6").get();

            // In category -6 a long press shows a menu instead of toggling. Row 0 is channel 104,
            // and its single item reads "Add to favourites" first and "Remove from favourites"
            // after.
            assertEquals("Add to favourites", chooseFromMenu(row(activity, 0).Movie));
            assertEquals(View.VISIBLE, row(activity, 0).ivFavourite.getVisibility());
            assertEquals("Remove from favourites", chooseFromMenu(row(activity, 0).cardView));
            assertEquals(View.INVISIBLE, row(activity, 0).ivFavourite.getVisibility());
            // Both stores are checked on every pass, so neither provider type may leave an entry
            // for 104 behind.
            assertEquals(0, new FavouritesStore(activity).findFavourites(server.getUrl() + "/play/104.ts", USER_ID).size());
            assertEquals(0, new RecentStore(activity).findRecentItems(104, "s104", "4", USER_ID, "live").size());
            server.stop();
        }
    }

    /** Long-presses the view and clicks the only item that its menu shows; returns that item's title. */
    private static String chooseFromMenu(View view) {
        view.performLongClick();
        idle();
        // Takes the latest popup window the application shows, which is the menu the long press
        // opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        // Exactly one item is expected, since the menu offers only add or only remove.
        assertEquals(1, list.getAdapter().getCount());
        String title = String.valueOf(list.getAdapter().getItem(0));
        // performItemClick needs a row view, so one is built from the adapter before the click.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        idle();
        return title;
    }

    /**
     * Depth-first search that returns the first ListView under view, or null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    // On a TV the default row takes focus once, and the adapter follows focus.
    @Test
    @Config(shadows = TvResources.class)
    public void onATvTheDefaultRowTakesFocusOnce() throws Exception {
        // The UI mode is set to television before the screen opens. The TvResources shadow makes
        // views start out of touch mode, so focus can be taken.
        shadowOf((UiModeManager) context().getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        server = startProvider("m3u");
        // Set before opening, this picks row 1 as the default row to focus.
        AppState.position = 1;
        LiveAllDataSingleActivity activity = openLive("live", "News", "1").get();

        assertTrue(row(activity, 1).Movie.isFocused());
        // The screen clears the focus flag and resets the position to 0 after using them, so the
        // default focus happens once.
        assertFalse(AppState.focusOnDefault);
        assertEquals(0, AppState.position);

        // Focus moved by hand to row 2 is what the adapter reports. After a full rebind, row 0,
        // the reset position, does not take focus.
        row(activity, 2).Movie.requestFocus();
        assertEquals(2, activity.adapter.getFocusedPosition());
        activity.adapter.notifyDataSetChanged();
        idle();
        assertFalse(row(activity, 0).Movie.isFocused());
    }

    /** A TV's configuration starts views out of touch mode; the emulated device's starts them in it. */
    @Implements(Resources.class)
    public static class TvResources extends ShadowResources {

        /**
         * The Resources instance this shadow stands in for, used to reach the real getBoolean.
         */
        @RealObject
        private Resources resources;

        @Implementation
        protected boolean getBoolean(int id) {
            // Looks the config_defaultInTouchMode resource up by name in the android package and
            // reports false for it.
            if (id == Resources.getSystem().getIdentifier("config_defaultInTouchMode", "bool", "android")) {
                return false;
            }
            // Every other id goes to the real getBoolean through the reflector, which calls the
            // method directly past this shadow.
            return reflector(ResourcesReflector.class, resources).getBoolean(id);
        }

        @ForType(Resources.class)
        public interface ResourcesReflector {

            @Direct
            boolean getBoolean(int id);
        }
    }
}
