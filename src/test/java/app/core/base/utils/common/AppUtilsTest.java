/*
 * Checks two AppUtils helpers: the stream URL built from the login saved through ProviderUtils,
 * and what parseIntSafe gives for valid, null, malformed and empty text.
 */
package app.core.base.utils.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.core.base.model.database.ProviderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void buildStreamUrlPutsTheSavedLoginInTheStreamPath() {
        Context context = RuntimeEnvironment.getApplication();
        ProviderUtils.saveLogin(context, "other_api", "http://provider.test", "viewer", "secret", 7);

        // Worked case: base URL, then the type "live", the saved user, the fourth saveLogin
        // argument, and 42 with the format "m3u8" as its extension.
        assertEquals("http://provider.test/live/viewer/secret/42.m3u8", AppUtils.buildStreamUrl(context, 42, "m3u8", "live"));
    }

    @Test
    public void parseIntSafeGivesMinusOneForNoIdAndZeroForBadInput() {
        assertEquals(12, AppUtils.parseIntSafe("12"));
        // Null gives -1 while malformed or empty text gives 0, so a caller can tell a missing id
        // from a bad one.
        assertEquals(-1, AppUtils.parseIntSafe(null));
        assertEquals(0, AppUtils.parseIntSafe("12a"));
        assertEquals(0, AppUtils.parseIntSafe(""));
    }
}
