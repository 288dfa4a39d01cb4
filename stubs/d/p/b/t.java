package d.p.b;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for the renamed image loader: hands on to Picasso.
 */
public class t {

    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t q(Context context) {
        return new t(Picasso.with(context));
    }

    public x l(String path) {
        return new x(picasso.load(path));
    }
}
