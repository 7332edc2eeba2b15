// Stand-in for Material's FloatingActionButtonImpl: elevation state, state sets and the shadow-padding update.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;

import com.google.android.material.shadow.ShadowViewDelegate;

public abstract class FloatingActionButtonImpl {
    public static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = new AccelerateInterpolator();
    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET =
            {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = {};

    public final FloatingActionButton view;
    public final ShadowViewDelegate shadowViewDelegate;
    /** Elevation, hovered/focused translation Z and pressed translation Z. */
    public float elevation, hoveredFocusedTranslationZ, pressedTranslationZ;
    /** Last seen rotation. */
    public float rotation = Float.NaN;

    public FloatingActionButtonImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
    }

    /** Shadow padding with compat padding on: room for the highest (pressed) elevation on every side. */
    public void getPadding(Rect rect) {
        int padding = (int) Math.ceil(elevation + pressedTranslationZ);
        rect.set(padding, padding, padding, padding);
    }

    /** Whether the button already meets the 48dp minimum touch target. */
    public boolean shouldExpandBoundsForA11y() {
        return view.getSizeDimension() >= 48 * view.getResources().getDisplayMetrics().density;
    }

    /** Recomputes the shadow padding and hands it to the delegate. */
    public void updatePadding() {
        Rect rect = new Rect();
        getPadding(rect);
        shadowViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    public abstract boolean shouldAddPadding();

    public abstract float getElevation();

    public abstract void jumpDrawableToCurrentState();

    public abstract void onCompatShadowChanged();

    public abstract void onDrawableStateChanged(int[] states);

    public abstract void onElevationsChanged(float zIncrease, float translationZDetached, float translationZPressed);

    public abstract void updateFromViewRotation();

    public abstract void setRippleColor(ColorStateList tint);
}
