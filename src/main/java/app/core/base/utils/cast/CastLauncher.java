package app.core.base.utils.cast;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import d.j.b.e.e.k_2;
import d.j.b.e.e.l_2;
import d.j.b.e.e.u.i_2;

public final class CastLauncher {

    private CastLauncher() {
    }

    /**
     * Loads the URL with its metadata on the cast session's media client, on the given handler, then
     * opens the player, which shows what the cast device plays.
     */
    public static void loadRemoteMedia(Handler handler, final i_2 mediaClient, final String url, final l_2 metadata, final Context context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mediaClient.load(new k_2(url, metadata));
                context.startActivity(new Intent(context, PlayerActivity.class));
            }
        });
    }
}
