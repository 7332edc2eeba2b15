// Stand-in for Material's FloatingActionButtonImpl: elevation state, state sets and the shadow-padding update.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;

import app.shadow.ShadowDelegate;

public abstract class d_2 {
    public static final TimeInterpolator x = new AccelerateInterpolator();
    public static final int[] y = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] z =
            {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] A = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] B = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] C = {android.R.attr.state_enabled};
    public static final int[] D = {};

    public final FloatingActionButton s;
    public final ShadowDelegate t;
    /** Elevation, hovered/focused translation Z and pressed translation Z. */
    public float d, e, f;
    /** Last seen rotation. */
    public float m = Float.NaN;

    public d_2(FloatingActionButton view, ShadowDelegate shadowDelegate) {
        s = view;
        t = shadowDelegate;
    }

    /** Shadow padding with compat padding on: room for the highest (pressed) elevation on every side. */
    public void d(Rect rect) {
        int padding = (int) Math.ceil(d + f);
        rect.set(padding, padding, padding, padding);
    }

    /** Whether the button already meets the 48dp minimum touch target. */
    public boolean q() {
        return s.getSizeDimension() >= 48 * s.getResources().getDisplayMetrics().density;
    }

    /** Recomputes the shadow padding and hands it to the delegate. */
    public void s() {
        Rect rect = new Rect();
        d(rect);
        t.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    public abstract boolean o();

    public abstract float c();

    public abstract void g();

    public abstract void h();

    public abstract void i(int[] states);

    public abstract void j(float zIncrease, float translationZDetached, float translationZPressed);

    public abstract void r();

    public abstract void n(ColorStateList tint);
}
