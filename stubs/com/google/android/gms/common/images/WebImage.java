package com.google.android.gms.common.images;

import android.net.Uri;

/**
 * Device stand-in for a cast image: the image's Uri.
 */
public class WebImage {

    private final Uri url;

    /**
     * Cast's WebImage also has getUrl(); this stub has no getter.
     */
    public WebImage(Uri url) {
        this.url = url;
    }
}
