package d.p.b;

/**
 * Stand-in for the renamed image loader callback: {@link #onSuccess()} when the image is shown,
 * {@link #a()} when it fails (Picasso's Callback.onError).
 */
public interface e_2 {

    void onSuccess();

    void a();
}
