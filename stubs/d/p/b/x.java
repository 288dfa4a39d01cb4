package d.p.b;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for the image request that {@link t#l(String)} returns: hands on to Picasso's
 * RequestCreator. {@link #e()} and {@link #b()} are display options (no fade, no placeholder);
 * {@link #h(ImageView, e_2)} loads into the view and reports through the callback.
 */
public class x {

    private final RequestCreator request;

    x(RequestCreator request) {
        this.request = request;
    }

    public x e() {
        request.noFade();
        return this;
    }

    public x b() {
        request.noPlaceholder();
        return this;
    }

    public void h(ImageView target, final e_2 callback) {
        request.into(target, new Callback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
                callback.a();
            }
        });
    }
}
