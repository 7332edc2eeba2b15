/*
 * Base class of the pad controls. It keeps a placement in fractions of the pad area, turns it into
 * a pixel rect in layout, and offers accessibility nodes from that rect. Subclasses supply onTouch
 * for gestures, onPointers for the live pointer list and draw; both input methods add TouchEvents
 * to the given list and return a flag.
 */
package element;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import accessibility.AccessibilityNode;
import app.draw.FittedTextDrawer;
import app.draw.StrokePaint;
import app.theme.Theme;
import event.TouchEvent;
import event.TouchType;
import pointer.Pointer;

import java.util.Collections;
import java.util.List;

/**
 * One control of an on-screen pad. Its placement is given as fractions of the pad's area, and
 * touches reach it as fractions of its own rect.
 */
public abstract class TouchElement {
    public final RectF placement;
    public final String description;
    /**
     * In pixels, and empty until the first layout; layout updates it in place, so getRect callers
     * see every change.
     */
    public final RectF rect = new RectF();

    protected TouchElement(RectF placement, String description) {
        this.placement = placement;
        this.description = description;
    }

    public RectF getRect() {
        return rect;
    }

    /**
     * Example: area (100, 0, 700, 600) and placement (0.6, 0.25, 1, 0.65) give the rect (460, 150,
     * 700, 390).
     */
    public void layout(RectF area) {
        rect.set(area.left + placement.left * area.width(), area.top + placement.top * area.height(),
                area.left + placement.right * area.width(), area.top + placement.bottom * area.height());
    }

    /**
     * By default no pointer is captured; DpadElement overrides this.
     */
    public Integer getCapturedPointerId() {
        return null;
    }

    /**
     * roundOut grows the float rect to the integer pixels that cover it; by default there is one
     * node per element.
     */
    public List<AccessibilityNode> getAccessibilityNodes() {
        Rect bounds = new Rect();
        rect.roundOut(bounds);
        return Collections.singletonList(new AccessibilityNode(bounds, description));
    }

    /**
     * Both edges count, so 0 and 1 are inside; the values are fractions of the rect.
     */
    public static boolean inside(float x, float y) {
        return x >= 0f && x <= 1f && y >= 0f && y <= 1f;
    }

    public abstract boolean onTouch(float x, float y, TouchType type, List<TouchEvent> outEvents);

    public abstract boolean onPointers(List<Pointer> pointers, List<TouchEvent> outEvents);

    public abstract void draw(Canvas canvas, StrokePaint paint, FittedTextDrawer textDrawer, Theme theme);
}
