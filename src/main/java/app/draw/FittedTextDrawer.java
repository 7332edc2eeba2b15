/*
 * Draws a string centered in a rectangle at the largest size that fits. Each string's
 * width-to-height ratio is measured once at text size 20 and memoized in a concurrent map keyed by
 * the string. At draw time the size comes from that ratio and the rectangle, and the baseline is
 * placed so the glyphs sit centered. The measuring step and the drawing step share one paint and
 * one bounds rect.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.function.UnaryFunction;
import app.intrinsics.NullChecks;
import app.collect.ArityLambda;
import app.memo.MemoizedFunction;
import app.theme.Theme;

import java.util.concurrent.ConcurrentHashMap;

public final class FittedTextDrawer {
    // Bound Rect used to calculate bounds
    public Rect textBounds = new Rect();

    // Cached text aspect ratios
    public final UnaryFunction<String, Float> aspectRatioCache;

    // Bound TextPaint
    public final AntiAliasedPaint textPaint;

    public FittedTextDrawer() {
        // Width-to-height ratio of the text, measured at a fixed text size
        final class TextAspectRatio extends ArityLambda implements UnaryFunction {
            @Override
            public Object invoke(Object o) {
                String text = (String) o;
                NullChecks.checkParameterIsNotNull(text, "text");
                FittedTextDrawer drawer = FittedTextDrawer.this;
                drawer.textPaint.setTextSize(20.0F);
                drawer.textPaint.getTextBounds(text, 0, text.length(), drawer.textBounds);
                // The float cast avoids integer division: bounds 80 by 20 give a ratio of 4.0.
                return (float) drawer.textBounds.width() / drawer.textBounds.height();
            }

            public TextAspectRatio() {
                super(1);
            }
        }
        TextAspectRatio aspectRatio = new TextAspectRatio();
        NullChecks.checkParameterIsNotNull(aspectRatio, "$this$memoize");
        ConcurrentHashMap map = new ConcurrentHashMap<>();
        // Later calls with an equal string return the stored ratio without measuring again.
        aspectRatioCache = (UnaryFunction<String, Float>) new MemoizedFunction(aspectRatio, map);
        AntiAliasedPaint paint = new AntiAliasedPaint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setStyle(Paint.Style.FILL);
        textPaint = paint;
    }

    // Draw text centered in rectF
    public final void drawFittedText(RectF rectF, String text, Canvas canvas, Theme theme) {
        NullChecks.checkParameterIsNotNull(rectF, "rectF");
        NullChecks.checkParameterIsNotNull(text, "text");
        NullChecks.checkParameterIsNotNull(theme, "theme");
        float left = rectF.left;
        float top = rectF.top;

        float width = rectF.width();
        float height = rectF.height();
        // The ratio is looked up before the paint is set up, because a cache miss changes the
        // paint's text size.
        float aspectRatio = aspectRatioCache.invoke(text);

        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setStyle(Paint.Style.FILL);
        // The size is capped at half the height and at the size whose width fills the rect. A 200
        // by 100 rect with ratio 4 gives min(50, 50) = 50, and with ratio 1 it gives min(50, 200)
        // = 50.
        textPaint.setTextSize(Math.min(height / 2, width / aspectRatio));
        textPaint.setColor(theme.textColor);

        // Half the measured width is subtracted from the rect's horizontal center, so the text is
        // centered on it.
        float x = width / 2 + (left - textPaint.measureText(text) / 2);
        float descent = textPaint.descent();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline below
        // the vertical center. With height 100, top 0, ascent -40 and descent 10, y = 50 + 15 =
        // 65.
        float y = height / 2 + top - (textPaint.ascent() + descent) / 2;

        canvas.drawText(text, x, y, textPaint);
    }
}
