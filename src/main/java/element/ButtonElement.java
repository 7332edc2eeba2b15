/*
 * An oval button element. Its onTouch emits a key-down and a key-up for its key code, and its
 * onPointers tracks whether any pointer is over it, which picks the fill it is drawn with.
 */
package element;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.KeyEvent;

import app.draw.FittedTextDrawer;
import app.draw.StrokePaint;
import app.input.InputEvent;
import app.theme.Theme;
import event.TouchEvent;
import event.TouchType;
import pointer.Pointer;

import java.util.List;

/**
 * A labelled button: each tap, and a long press, presses its key once.
 */
public final class ButtonElement extends TouchElement {
    public final int keyCode;
    public boolean pressed;

    public ButtonElement(RectF placement, String label, int keyCode) {
        super(placement, label);
        this.keyCode = keyCode;
    }

    @Override
    public boolean onTouch(float x, float y, TouchType type, List<TouchEvent> outEvents) {
        // FIRST_TOUCH and points outside the rect are ignored. Every other type, from a single to
        // a triple tap or a long press, presses the key once. The x and y are fractions of the
        // rect.
        if (type == TouchType.FIRST_TOUCH || !inside(x, y)) return false;
        // Down and up go into the same batch, so the core gets a complete press per tap.
        outEvents.add(new InputEvent.KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        outEvents.add(new InputEvent.KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return true;
    }

    // Pointers only light the button up; the key itself is pressed by taps.
    @Override
    public boolean onPointers(List<Pointer> pointers, List<TouchEvent> outEvents) {
        // pressed is worked out afresh from the current pointers on each call. Example: an empty
        // list after the last pointer lifts clears it and returns true if it was lit.
        boolean wasPressed = pressed;
        pressed = false;
        for (Pointer pointer : pointers) {
            pressed |= inside(pointer.x, pointer.y);
        }
        return pressed != wasPressed;
    }

    @Override
    public void draw(Canvas canvas, StrokePaint paint, FittedTextDrawer textDrawer, Theme theme) {
        // The secondary paint is used while a pointer is over the button.
        canvas.drawOval(rect, pressed ? paint.secondaryPaint : paint.primaryPaint);
        textDrawer.drawFittedText(rect, description, canvas, theme);
    }
}
