/*
 * Routes touches and pointer lists to one TouchElement. It first checks them against a hit area,
 * then converts view coordinates into fractions of the element's rect. A single touch is dropped
 * outside the area, while pointers can still pass by matching the element's captured pointer id.
 */
package app.touch;

import android.graphics.PointF;
import android.graphics.RectF;

import app.intrinsics.NullChecks;
import kotlin.collections.CollectionsKt;

import bounds.DefaultTouchBound;
import bounds.TouchBound;
import element.TouchElement;
import event.TouchEvent;
import event.TouchType;
import pointer.Pointer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TouchDispatcher {
    public final TouchElement host;
    public TouchBound touchBounds;

    public TouchDispatcher(TouchElement host, TouchBound touchBounds, int mask) {
        TouchBound bounds;
        // Bit 2 of the mask replaces the given bound with the shared default instance, so the
        // argument is ignored then.
        if ((mask & 2) != 0) {
            bounds = DefaultTouchBound.INSTANCE;
        } else {
            bounds = touchBounds;
        }
        NullChecks.checkNotNullParameter(bounds, "touchBound");
        this.host = host;
        this.touchBounds = bounds;
    }

    public final boolean dispatchTouch(float x, float y, TouchType type, List<TouchEvent> list) {
        if (this.touchBounds.contains(x, y)) {
            RectF rect = this.host.getRect();
            NullChecks.checkNotNullParameter(rect, "rect");
            // Maps the point into rect-relative units: with rect left 100, top 50, width 200,
            // height 100, the point (150, 100) becomes (0.25, 0.5).
            PointF point = new PointF((x - rect.left) / rect.width(), (y - rect.top) / rect.height());
            return this.host.onTouch(point.x, point.y, type, list);
        }
        // Touches outside the bound never reach the host and count as not handled.
        return false;
    }

    public final boolean dispatchPoints(List<Pointer> points, List<TouchEvent> outEvents) {
        NullChecks.checkNotNullParameter(outEvents, "outEvents");
        List<Pointer> filtered = new ArrayList<>();
        Iterator<Pointer> iterator = points.iterator();
        while (iterator.hasNext()) {
            Pointer point = iterator.next();
            boolean accepted;
            // A pointer outside the bound is kept only if its id equals the host's captured id; a
            // null captured id rejects it.
            if (!this.touchBounds.contains(point.x, point.y)) {
                int pointerId = point.id;
                Integer capturedId = this.host.getCapturedPointerId();
                accepted = capturedId != null && pointerId == capturedId.intValue();
            } else {
                accepted = true;
            }
            if (accepted) {
                filtered.add(point);
            }
        }
        TouchElement host = this.host;
        RectF rect = host.getRect();
        NullChecks.checkNotNullParameter(rect, "rect");
        ArrayList<Pointer> scaled = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Pointer item : filtered) {
            // Each kept pointer keeps its id and is scaled into rect-relative units, the same way
            // as in dispatchTouch.
            scaled.add(new Pointer(item.id, (item.x - rect.left) / rect.width(), (item.y - rect.top) / rect.height()));
        }
        // The host is called even when no pointer survives, and then receives an empty list.
        return host.onPointers(scaled, outEvents);
    }
}
