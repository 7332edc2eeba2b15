/*
 * Four-argument callback that turns a numeric gesture code at a point into a TouchType and fans it
 * out to the view's touch dispatchers. Each dispatcher adds its events to one shared list, which
 * the view then handles as a batch.
 */
package app.touch;

import event.TouchEvent;
import event.TouchType;
import app.collect.ArityLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.List;

public final class GestureEventHandler extends ArityLambda implements Function4 {
    public final InteractiveView view;

    @Override
    public Object invoke(Object objX, Object objY, Object objType, Object objEnabled) {
        float x = ((Number) objX).floatValue();
        float y = ((Number) objY).floatValue();
        int type = ((Number) objType).intValue();
        if (((Boolean) objEnabled).booleanValue()) {
            TouchType touch;
            // Codes 0 to 3 map to first touch, single, double and triple tap; any other code
            // yields null, and the event is dropped without reaching a dispatcher.
            switch (type) {
                case 0:
                    touch = TouchType.FIRST_TOUCH;
                    break;
                case 1:
                    touch = TouchType.SINGLE_TAP;
                    break;
                case 2:
                    touch = TouchType.DOUBLE_TAP;
                    break;
                case 3:
                    touch = TouchType.TRIPLE_TAP;
                    break;
                default:
                    touch = null;
                    break;
            }
            if (touch != null) {
                List<TouchEvent> outEvents = new ArrayList<>();
                Iterable dispatchers = InteractiveView.getTouchDispatchers(this.view);
                List conditions = new ArrayList(CollectionsKt.collectionSizeOrDefault(dispatchers, 10));
                // Every dispatcher is called before any result is checked, so all of them see the
                // touch even after one reports a hit.
                for (Object obj : dispatchers) {
                    conditions.add(Boolean.valueOf(((TouchDispatcher) obj).dispatchTouch(x, y, touch, outEvents)));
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
                // A redraw is posted only if at least one dispatcher returned true.
                if (condition) {
                    this.view.postInvalidate();
                }
                // The collected events are always handed over, even when the list is empty.
                this.view.handleEvents(outEvents);
            }
        }
        return Unit.INSTANCE;
    }

    public GestureEventHandler(InteractiveView view) {
        // Declares arity 4, matching the four invoke parameters.
        super(4);
        this.view = view;
    }
}
