package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Device stand-in for a cast session: connected from the start, with its media client.
 */
public class CastSession {

    private final RemoteMediaClient mediaClient = new RemoteMediaClient();

    /**
     * Always true here, unlike Cast, where it follows the connection.
     */
    public boolean isConnected() {
        return true;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return mediaClient;
    }
}
