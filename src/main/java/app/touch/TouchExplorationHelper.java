package app.touch;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import accessibility.AccessibilityNode;
import k4.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Exposes the accessibility nodes of all touch dispatchers as virtual views.
 */
public final class TouchExplorationHelper extends m0.a_2 {
    public final InteractiveView view;

    @Override
    public int n(float x, float y) {
        Iterable entrySet = getVirtualNodes().entrySet();
        Collection list = new ArrayList();
        for (Object entry : entrySet) {
            if (((AccessibilityNode) ((Map.Entry) entry).getValue()).bounds.contains(x2.a_2.x(x), x2.a_2.x(y))) {
                list.add(entry);
            }
        }
        List arrayList = new ArrayList(k4.e_2.K(list, 10));
        for (Object item : list) {
            arrayList.add(((Number) ((Map.Entry) item).getKey()).intValue());
        }
        c3.e_2.f(arrayList, "$this$firstOrNull");
        // When nodes overlap, the first one in the map's iteration order wins.
        Integer num = (Integer) (arrayList.isEmpty() ? null : arrayList.get(0));
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }

    @Override
    public void t(int virtualViewId, i0.b_2 info) {
        Map virtualNodes = getVirtualNodes();
        AccessibilityNode v = (AccessibilityNode) virtualNodes.get(virtualViewId);
        if (v != null) {
            Rect bounds = v.bounds;
            info.a.setBoundsInParent(bounds);
            String description = v.description;
            info.a.setContentDescription(description);
            return;
        }
        c3.e_2.m();
        throw null;
    }

    /**
     * Ids are positions after sorting every host's nodes by their top edge. The map is rebuilt on
     * every call, so ids shift when nodes are added or removed above others.
     */
    public final Map<Integer, AccessibilityNode> getVirtualNodes() {
        Iterable dispatchers = InteractiveView.getTouchDispatchers(view);
        ArrayList arrayList = new ArrayList<>();
        for (TouchDispatcher dispatcher : (Iterable<TouchDispatcher>) dispatchers) {
            k4.g_2.L(arrayList, dispatcher.host.getAccessibilityNodes());
        }
        Iterable sorted = k4.h_2.U(arrayList, new TopComparator<>());
        Collection arrayList2 = new ArrayList(k4.e_2.K(sorted, 10));
        int i = 0;
        for (Object obj : sorted) {
            int i2 = i + 1;
            if (i >= 0) {
                AccessibilityNode node = (AccessibilityNode) obj;
                Integer valueOf = Integer.valueOf(i);
                arrayList2.add(new j4.d_2<>(valueOf, node));
                i = i2;
            } else {
                x2.a_2.I();
                throw null;
            }
        }
        return n_2.K(arrayList2);
    }

    public TouchExplorationHelper(InteractiveView interactiveView, View view) {
        super(view);
        this.view = interactiveView;
    }

    @Override
    public void o(List<Integer> virtualViews) {
        for (Map.Entry<Integer, AccessibilityNode> entry : this.getVirtualNodes().entrySet()) {
            virtualViews.add((Integer) entry.getKey());
        }
    }

    @Override
    public boolean r(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
