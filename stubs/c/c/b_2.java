package c.c;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Stand-in for the renamed ButterKnife click listener: hands on to ButterKnife's
 * DebouncingOnClickListener, whose click runs {@link #a(View)}.
 */
public abstract class b_2 extends DebouncingOnClickListener {

    public abstract void a(View v);

    @Override
    public final void doClick(View v) {
        a(v);
    }
}
