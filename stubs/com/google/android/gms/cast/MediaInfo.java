package com.google.android.gms.cast;

/**
 * Device stand-in for cast media info: the content id (the stream URL) and its metadata.
 */
public class MediaInfo {

    private final String contentId;
    private final MediaMetadata metadata;

    public MediaInfo(String contentId, MediaMetadata metadata) {
        this.contentId = contentId;
        this.metadata = metadata;
    }

    public String getContentId() {
        return contentId;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }
}
