// Stand-in for AndroidX's ExploreByTouchHelper: shows parts of a host view to accessibility
// services as virtual views, which the subclass lists, locates and describes.
package androidx.customview.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class ExploreByTouchHelper extends View.AccessibilityDelegate {
    public static final int INVALID_ID = Integer.MIN_VALUE;
    public final View host;
    public int hoveredId = INVALID_ID;

    public ExploreByTouchHelper(View host) {
        this.host = host;
    }

    // The virtual view at a point of the host, or INVALID_ID.
    public abstract int getVirtualViewAt(float x, float y);

    // Adds the ids of the virtual views.
    public abstract void getVisibleVirtualViews(List<Integer> virtualViews);

    // Fills the node of one virtual view.
    public abstract void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat info);

    public abstract boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments);

    /**
     * Follows a hovering pointer from one virtual view to the next; true while it is over one.
     */
    public boolean dispatchHoverEvent(MotionEvent event) {
        // Tracks hover even with accessibility or touch exploration off, where AndroidX returns
        // false at once. On HOVER_EXIT it returns false, where AndroidX returns true after leaving
        // a view.
        int id = event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT ? INVALID_ID : getVirtualViewAt(event.getX(), event.getY());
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
                    getVisibleVirtualViews(ids);
                    for (int id : ids) {
                        info.addChild(host, id);
                    }
                    return info;
                }
                AccessibilityNodeInfo info = new AccessibilityNodeInfo(host, virtualViewId);
                info.setParent(host);
                info.setEnabled(true);
                // Nothing is checked here, while AndroidX throws when the subclass sets no parent
                // bounds or neither text nor content description.
                onPopulateNodeForVirtualView(virtualViewId, AccessibilityNodeInfoCompat.wrap(info));
                return info;
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                return virtualViewId == HOST_VIEW_ID
                        ? host.performAccessibilityAction(action, arguments) : onPerformActionForVirtualView(virtualViewId, action, arguments);
            }
        };
    }
}
