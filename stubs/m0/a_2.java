// Stand-in for AndroidX's ExploreByTouchHelper: shows parts of a host view to accessibility
// services as virtual views, which the subclass lists, locates and describes.
package m0;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import i0.b_2;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 extends View.AccessibilityDelegate {
    public static final int INVALID_ID = Integer.MIN_VALUE;
    public final View host;
    public int hoveredId = INVALID_ID;

    public a_2(View host) {
        this.host = host;
    }

    // The virtual view at a point of the host, or INVALID_ID.
    public abstract int n(float x, float y);

    // Adds the ids of the virtual views.
    public abstract void o(List<Integer> virtualViews);

    // Fills the node of one virtual view.
    public abstract void t(int virtualViewId, b_2 info);

    public abstract boolean r(int virtualViewId, int action, Bundle arguments);

    /**
     * Follows a hovering pointer from one virtual view to the next; true while it is over one.
     */
    public boolean dispatchHoverEvent(MotionEvent event) {
        int id = event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT ? INVALID_ID : n(event.getX(), event.getY());
        if (id != hoveredId) {
            send(hoveredId, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
            hoveredId = id;
            send(id, AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        }
        return id != INVALID_ID;
    }

    private void send(int virtualViewId, int type) {
        AccessibilityManager manager = (AccessibilityManager) host.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (virtualViewId == INVALID_ID || host.getParent() == null || !manager.isEnabled()) return;
        AccessibilityEvent event = new AccessibilityEvent(type);
        event.setSource(host, virtualViewId);
        host.getParent().requestSendAccessibilityEvent(host, event);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                if (virtualViewId == HOST_VIEW_ID) {
                    AccessibilityNodeInfo info = new AccessibilityNodeInfo(host);
                    host.onInitializeAccessibilityNodeInfo(info);
                    List<Integer> ids = new ArrayList<>();
                    o(ids);
                    for (int id : ids) {
                        info.addChild(host, id);
                    }
                    return info;
                }
                AccessibilityNodeInfo info = new AccessibilityNodeInfo(host, virtualViewId);
                info.setParent(host);
                info.setEnabled(true);
                t(virtualViewId, new b_2(info));
                return info;
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                return virtualViewId == HOST_VIEW_ID
                        ? host.performAccessibilityAction(action, arguments) : r(virtualViewId, action, arguments);
            }
        };
    }
}
