/*
 * Robolectric tests of SettingsActivity and its generated binding, read by reflection: each view
 * field is set after setup, each click routed by the binding either opens a choice dialog or opens
 * none, and destroy clears the fields and the listeners. One test links two screens. It makes
 * three choices in settings, opens the live list through LiveHarness, and checks that the list,
 * its rows and a cast click follow those choices. That test starts a provider through
 * startProvider, which also resets the shared caches and AppState first, so the choices are the
 * only state carried from settings to the live list.
 */
package com.valvario.jltvbox.view.activity;

import static fyahrebrands.smarters.playnowtv.LiveHarness.idle;
import static fyahrebrands.smarters.playnowtv.LiveHarness.openLive;
import static fyahrebrands.smarters.playnowtv.LiveHarness.row;
import static fyahrebrands.smarters.playnowtv.LiveHarness.startProvider;
import static fyahrebrands.smarters.playnowtv.LiveHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.telnerex.fireblazingbox.view.activity.LiveAllDataSingleActivity;

import app.core.base.utils.common.AppState;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import fyahrebrands.smarters.playnowtv.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import provider.ProviderServer;

// The settings screen, bound by SettingsActivity_ViewBinding.
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * View ids whose click must open a dialog: three settings, each reachable from two views,
     * giving six ids.
     */
    private static final List<Integer> SETTINGS = Arrays.asList(R.id.rl_general_settings, R.id.rl_general_settings_card,
            R.id.rl_stream_format, R.id.rl_stream_format_card, R.id.card_screenType, R.id.ll_screenType);

    @Test
    public void opensWithEveryBoundFieldSet() throws Exception {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);

        List<Field> fields = viewFields(SettingsActivity.class);
        // Counts only View fields declared by SettingsActivity itself, since getDeclaredFields
        // skips inherited ones, so adding or removing a bound view changes the 65.
        assertEquals(65, fields.size());
        for (Field field : fields) {
            assertNotNull(field.getName(), field.get(activity));
        }
        // Non-null alone would pass with any view, so this pins the time field to the R.id.time
        // view by identity.
        assertSame(activity.findViewById(R.id.time), activity.time);
    }

    @Test
    public void everyRoutedClickReachesOnViewClickedWhichOpensOnlyTheThreeSettings() throws Exception {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);

        // The binding's View fields are the views it keeps to clear their click listeners; they
        // are read from activity.unbinder, so that object must be a SettingsActivity_ViewBinding.
        List<Field> routed = viewFields(SettingsActivity_ViewBinding.class);
        assertEquals(34, routed.size());
        for (Field field : routed) {
            View view = (View) field.get(activity.unbinder);
            // Dialogs are compared by identity: a different latest dialog after the click means
            // the click opened one.
            Dialog before = ShadowDialog.getLatestDialog();
            // performClick returns true only when a click listener is attached, so each routed
            // view must still have one.
            assertTrue(field.getName(), view.performClick());
            // Runs posted work so a dialog the click shows exists before the check.
            idle();
            if (SETTINGS.contains(view.getId())) {
                assertNotSame(field.getName(), before, ShadowDialog.getLatestDialog());
                // Closed so it does not stay open while the remaining views are clicked.
                ShadowDialog.getLatestDialog().dismiss();
            } else {
                assertSame(field.getName(), before, ShadowDialog.getLatestDialog());
            }
        }
    }

    @Test
    public void theThreeChoicesAreWhatTheLiveListReads() throws Exception {
        // With an onestream_api provider each channel's url is its formats object, so the played
        // URL depends on the chosen stream format.
        ProviderServer server = startProvider("onestream_api");
        try {
            SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
            // Index 1 of each dialog; the asserted labels also pin the order of each choice list.
            assertEquals("Hide", choose(settings.rlGeneralSettingsCard, 1));
            assertEquals(".m3u8", choose(settings.rlStreamFormat, 1));
            assertEquals("TV", choose(settings.ll_screenType, 1));

            // Opened only after the choices, so it reads them; startProvider set focusOnDefault to
            // false, and the next checks show the choices leave it false.
            LiveAllDataSingleActivity live = openLive("live", "News", "1").get();
            assertEquals("tv", live.adapter.deviceType);
            assertFalse(AppState.focusOnDefault);
            // Waits for the row icon so the row is fully bound before its name visibility is
            // checked.
            waitUntil(() -> row(live, 0).MovieImage.getDrawable() != null);
            assertEquals(View.GONE, row(live, 0).SeriesName.getVisibility());
            // The stub session manager has no session until connect, so one is made before the
            // click that casts.
            CastSession session = CastContext.getSharedInstance(live).getSessionManager().connect();
            row(live, 0).cardView.performClick();
            idle();
            // The URL ends in the ".m3u8" chosen above.
            assertEquals(server.getUrl() + "/play/101.m3u8", session.getRemoteMediaClient().getMediaInfo().getContentId());
        } finally {
            // In finally so the server stops even when an assertion fails.
            server.stop();
        }
    }

    /** Clicks the view and picks the choice at index in the dialog it opens; returns that choice. */
    private static String choose(View view, int index) {
        view.performClick();
        idle();
        // Casts whatever dialog is latest; if the click opened none this is an older dialog, and a
        // dialog of another kind throws ClassCastException.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so the adapter builds one; index serves as both
        // position and id.
        choices.performItemClick(choices.getAdapter().getView(index, null, choices), index, index);
        idle();
        // String.valueOf gives the adapter item's text, for example "Hide", and "null" for a null
        // item.
        return String.valueOf(choices.getAdapter().getItem(index));
    }

    @Test
    public void destroyUnbindsTheFieldsAndASecondUnbindThrows() throws Exception {
        // buildActivity keeps the controller, which destroy needs; setupActivity returns only the
        // activity.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        // Saved before destroy, because destroy nulls the field but the view must still be checked
        // for listeners.
        View generalSettings = activity.rlGeneralSettings;

        controller.destroy();
        for (Field field : viewFields(SettingsActivity.class)) {
            assertNull(field.getName(), field.get(activity));
        }
        assertFalse(generalSettings.hasOnClickListeners());
        // The binding allows one unbind; destroy already used it.
        assertThrows(IllegalStateException.class, () -> activity.unbinder.unbind());
    }

    private static List<Field> viewFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // field.get is called without setAccessible, so the fields counted here must be reachable
        // from this package.
        for (Field field : type.getDeclaredFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                fields.add(field);
            }
        }
        return fields;
    }
}
