package app.core.base.utils.cast;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastLauncher {

    private CastLauncher() {
    }

    /**
     * Loads the URL with its metadata on the cast session's media client, on the given handler, then
     * opens the player, which shows what the cast device plays.
     */
    public static void loadRemoteMedia(Handler handler, final RemoteMediaClient mediaClient, final String url, final MediaMetadata metadata, final Context context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The player is opened without a position, which makes it show the cast session's
                // media instead of a local channel.
                mediaClient.load(new MediaInfo(url, metadata));
                context.startActivity(new Intent(context, PlayerActivity.class));
            }
        });
    }
}
