package c.c;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Stand-in for the renamed ButterKnife view lookup: hands on to ButterKnife's Utils.
 */
public final class c_2 {

    private c_2() {
    }

    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
