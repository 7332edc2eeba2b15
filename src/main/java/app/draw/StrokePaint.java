/*
 * Paint that also holds two anti-aliased paints colored from a theme's primary and secondary
 * colors, plus a stroke width scaled to a rectangle.
 */
package app.draw;

import android.graphics.Paint;
import android.graphics.RectF;

import app.theme.Theme;

public final class StrokePaint extends Paint {
    public float strokeWidth;

    public final AntiAliasedPaint primaryPaint;
    public final AntiAliasedPaint secondaryPaint;

    {
        // The initializer runs before the constructor body, so both paints exist when their colors
        // are set.
        primaryPaint = new AntiAliasedPaint();
        secondaryPaint = new AntiAliasedPaint();
    }

    public StrokePaint(Theme theme) {
        primaryPaint.setColor(theme.primaryColor);
        secondaryPaint.setColor(theme.secondaryColor);
    }

    public final void updateStrokeWidth(RectF rect) {
        // A stroke is one thirtieth of the shorter side: a 300 by 600 rect gives 10.
        strokeWidth = Math.min(rect.width(), rect.height()) / 30f;
    }
}
