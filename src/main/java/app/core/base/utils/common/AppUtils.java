package app.core.base.utils.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import app.core.base.model.database.ProviderUtils;
import app.core.base.utils.cast.PlayerActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class AppUtils {

    /**
     * Only one dialog exists at a time; showing a new one dismisses the previous one.
     */
    private static ProgressDialog progressDialog;

    private AppUtils() {
    }

    public static void showProgressDialog(Context context) {
        // This keeps a second show from leaving the first dialog on screen with no reference to
        // it.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when not showing, so a dismissed dialog's context is not held.
        progressDialog = null;
    }

    /**
     * A stream id as a number, by the live list's rule: -1 when there is none, 0 when it is not a
     * number.
     */
    public static int parseIntSafe(String value) {
        if (value == null) {
            return -1;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The stream's URL on the saved login's server: server/type/user/password/id.extension.
     */
    public static String buildStreamUrl(Context context, int streamId, String extension, String streamType) {
        // For example, server S, user U, password P, stream 42, "m3u8", "live" gives
        // S/live/U/P/42.m3u8.
        return ProviderUtils.getServerUrl(context) + "/" + streamType + "/" + ProviderUtils.getUsername(context) + "/"
                + ProviderUtils.getPassword(context) + "/" + streamId + "." + extension;
    }

    /**
     * Opens the built-in player on the channel at channelPosition of the full channel list. The live
     * list passes the four unnamed arguments empty; the built-in player reads none of them, nor the
     * player name, stream id, rating or category.
     */
    public static void openPlayer(Context context, String playerName, int streamId, String averageRating, int channelPosition,
                                  String other1, String other2, String other3, String categoryId, String other4, String categoryName) {
        Intent intent = new Intent(context, PlayerActivity.class);
        // Only the position is passed; the player looks the channel up in ChannelCache.
        intent.putExtra(PlayerActivity.EXTRA_POSITION, channelPosition);
        context.startActivity(intent);
    }

    /**
     * A GET, or a form POST when there is a body; the answer's text, or an IOException for a
     * status other than 200.
     */
    public static String httpRequest(String url, String formBody) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Allows 10 s to connect and 10 s per read; a timeout surfaces as an IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // A null body means GET; setDoOutput turns the request into a POST.
            if (formBody != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(formBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status but 200 throws, other 2xx codes included.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, read);
                }
                // Decoded as UTF-8 whatever charset the server declares.
                return answer.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // Runs on success and on failure.
            connection.disconnect();
        }
    }
}
