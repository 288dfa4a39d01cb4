package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;

/**
 * Device stand-in for a session's remote media client: it keeps what was loaded on it, and
 * {@link #getMediaInfo()} gives that media (null before any load).
 */
public class RemoteMediaClient {

    private MediaInfo mediaInfo;

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Only stored here; Cast sends it to the receiver.
     */
    public void load(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
