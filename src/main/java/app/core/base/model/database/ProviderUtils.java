/*
 * Keeps the login in one private SharedPreferences file. saveLogin writes all five values in one
 * edit, and each getter reads one back, so the live list, the player and AppUtils.buildStreamUrl
 * all see the same server, user and provider type.
 */
package app.core.base.model.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved login: provider type (m3u, stalker_api, onestream_api or another), server URL, user
 * name, password and user id.
 */
public final class ProviderUtils {

    private static final String PREFS = "loginPrefs";

    private ProviderUtils() {
    }

    public static void saveLogin(Context context, String providerType, String serverUrl, String username, String password, int userId) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getter called right after already sees the new login.
        prefs(context).edit()
                .putString("providerType", providerType)
                .putString("serverUrl", serverUrl)
                .putString("username", username)
                .putString("password", password)
                .putInt("userId", userId)
                .apply();
    }

    public static String getProviderType(Context context) {
        // With no saved login every text getter returns the empty text and getUserId returns 0, so
        // a comparison with any provider type matches none.
        return prefs(context).getString("providerType", "");
    }

    public static String getServerUrl(Context context) {
        return prefs(context).getString("serverUrl", "");
    }

    public static String getUsername(Context context) {
        return prefs(context).getString("username", "");
    }

    public static String getPassword(Context context) {
        return prefs(context).getString("password", "");
    }

    public static int getUserId(Context context) {
        return prefs(context).getInt("userId", 0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
