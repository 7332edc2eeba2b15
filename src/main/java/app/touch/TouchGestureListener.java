/*
 * Forwards a detected long press at the event's coordinates to every touch dispatcher of the view.
 * It posts a redraw if any dispatcher handled it, and passes the shared event list to the view.
 */
package app.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.intrinsics.NullChecks;
import event.TouchEvent;
import kotlin.collections.CollectionsKt;
import event.TouchType;

import java.util.ArrayList;
import java.util.List;

public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final InteractiveView view;

    @Override
    public void onLongPress(MotionEvent e) {
        NullChecks.checkNotNullParameter(e, "e");
        List<TouchEvent> outEvents = new ArrayList<>();
        Iterable dispatchers = InteractiveView.getTouchDispatchers(this.view);
        List conditions = new ArrayList(CollectionsKt.collectionSizeOrDefault(dispatchers, 10));
        for (Object obj : dispatchers) {
            // Every dispatcher is asked before any result is checked, so all of them receive the
            // press and can add events.
            conditions.add(Boolean.valueOf(((TouchDispatcher) obj).dispatchTouch(e.getX(), e.getY(), TouchType.LONG_PRESS, outEvents)));
        }
        boolean condition = false;
        if (!conditions.isEmpty()) {
            for (Object cond : conditions) {
                if (((Boolean) cond).booleanValue()) {
                    condition = true;
                    break;
                }
            }
        }
        if (condition) {
            this.view.postInvalidate();
        }
        // Events are handed over whether or not any dispatcher handled the press, even when the
        // list is empty.
        this.view.handleEvents(outEvents);
    }

    public TouchGestureListener(InteractiveView view) {
        this.view = view;
    }
}
