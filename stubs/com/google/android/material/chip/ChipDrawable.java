// Stand-in for Material's ChipDrawable: a filled pill (corner radius half the height) in one colour.
package com.google.android.material.chip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ChipDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChipDrawable(int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        // Only the filled pill is drawn here, while Material's ChipDrawable also draws the chip's
        // icons and text.
        Rect bounds = getBounds();
        float radius = bounds.height() / 2f;
        canvas.drawRoundRect(new RectF(bounds), radius, radius, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        Rect bounds = getBounds();
        outline.setRoundRect(bounds, bounds.height() / 2f);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
