package d.j.b.e.g.p;

import android.net.Uri;

/**
 * Device stand-in for a cast image: the image's Uri.
 */
public class a {

    private final Uri url;

    public a(Uri url) {
        this.url = url;
    }
}
