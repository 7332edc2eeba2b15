/*
 * A circular direction pad that holds on to one pointer and reports it like an analog stick.
 * onPointers looks for the captured pointer, or the first pointer inside the rect when none is
 * captured, stores the clamped stickX and stickY, and emits a MotionEvent with action 0. onTouch
 * ignores every gesture type. draw shows a base circle and a knob moved by the stick values.
 */
package element;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.draw.FittedTextDrawer;
import app.draw.StrokePaint;
import app.input.InputEvent;
import app.theme.Theme;
import event.TouchEvent;
import event.TouchType;
import pointer.Pointer;

import java.util.List;

/**
 * A directional pad: it captures the pointer that lands on it and follows it, also outside its
 * rect, as x and y in -1..1 until that pointer lifts.
 */
public final class DpadElement extends TouchElement {
    /**
     * Null when no pointer is captured; it is set from the matched pointer and cleared once that
     * pointer is missing from the list.
     */
    public Integer capturedPointerId;
    public float stickX;
    public float stickY;

    public DpadElement(RectF placement, String description) {
        super(placement, description);
    }

    @Override
    public Integer getCapturedPointerId() {
        return capturedPointerId;
    }

    @Override
    public boolean onTouch(float x, float y, TouchType type, List<TouchEvent> outEvents) {
        return false;
    }

    @Override
    public boolean onPointers(List<Pointer> pointers, List<TouchEvent> outEvents) {
        Pointer current = null;
        for (Pointer pointer : pointers) {
            // Example: with id 3 captured and pointers 1 and 3 down, pointer 3 is picked even
            // outside the rect. With none captured, the first pointer whose coordinates fall in
            // 0..1 is picked.
            if (capturedPointerId == null ? inside(pointer.x, pointer.y) : pointer.id == capturedPointerId) {
                current = pointer;
                break;
            }
        }
        // Nothing is emitted and nothing redraws while no pointer is captured or found. When the
        // captured pointer disappears, one centred (0, 0) event goes out first.
        if (current == null && capturedPointerId == null) return false;
        capturedPointerId = current == null ? null : current.id;
        // Maps 0..1 to -1..1 and clamps it: x=0.75 gives 0.5, and x=1.6, outside the rect, gives
        // 2.2, which is clamped to 1.
        stickX = current == null ? 0f : Math.max(-1f, Math.min(1f, current.x * 2f - 1f));
        stickY = current == null ? 0f : Math.max(-1f, Math.min(1f, current.y * 2f - 1f));
        // An event is emitted and true returned on every call while a pointer is captured, even
        // when the position is unchanged.
        outEvents.add(new InputEvent.MotionEvent(0, stickX, stickY));
        return true;
    }

    @Override
    public void draw(Canvas canvas, StrokePaint paint, FittedTextDrawer textDrawer, Theme theme) {
        float radius = rect.width() / 2f;
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint.primaryPaint);
        // The knob moves at most half the radius from the centre. Example: a 200 px wide rect
        // gives radius 100, so stick (1, 0) puts the knob 50 px right, with a radius of about 33
        // px plus the stroke width.
        canvas.drawCircle(rect.centerX() + stickX * radius / 2f, rect.centerY() + stickY * radius / 2f,
                radius / 3f + paint.strokeWidth, paint.secondaryPaint);
    }
}
