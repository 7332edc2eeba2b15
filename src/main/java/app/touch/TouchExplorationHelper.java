/*
 * Exposes the accessibility nodes of every touch dispatcher's element as virtual views for touch
 * exploration. getVirtualNodes rebuilds the id-to-node map on each call, and hit testing, node
 * population and the visible-view list all read it. Ids therefore depend on the current node set
 * and vertical order, not on the nodes themselves.
 */
package app.touch;

import android.os.Bundle;
import android.view.View;

import accessibility.AccessibilityNode;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;
import app.intrinsics.NullChecks;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class TouchExplorationHelper extends ExploreByTouchHelper {
    public final InteractiveView view;

    @Override
    public int getVirtualViewAt(float x, float y) {
        // Coordinates are rounded to ints before the contains test because the bounds use int
        // edges.
        Iterable entrySet = getVirtualNodes().entrySet();
        Collection list = new ArrayList();
        for (Object entry : entrySet) {
            if (((AccessibilityNode) ((Map.Entry) entry).getValue()).bounds.contains(MathKt.roundToInt(x), MathKt.roundToInt(y))) {
                list.add(entry);
            }
        }
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            arrayList.add(((Number) ((Map.Entry) item).getKey()).intValue());
        }
        NullChecks.checkParameterIsNotNull(arrayList, "$this$firstOrNull");
        // The first match in map order wins, which is the matching node with the smallest top;
        // with no match the helper's INVALID_ID is returned.
        Integer num = (Integer) (arrayList.isEmpty() ? null : arrayList.get(0));
        return num != null ? num.intValue() : INVALID_ID;
    }

    @Override
    public void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat info) {
        Map virtualNodes = getVirtualNodes();
        // Looks the node up in a freshly built map, so the id must come from the same node set.
        AccessibilityNode v = (AccessibilityNode) virtualNodes.get(virtualViewId);
        if (v != null) {
            info.unwrap().setBoundsInParent(v.bounds);
            info.unwrap().setContentDescription(v.description);
            return;
        }
        // An id with no node throws NullPointerException instead of leaving the info empty.
        NullChecks.throwNpe();
        throw null;
    }

    /**
     * Gathers nodes from every dispatcher's host, sorts them by top edge, and numbers them from 0.
     * For example, tops 40, 10 and 25 become ids 0 for top 10, 1 for top 25 and 2 for top 40. The
     * map keeps insertion order.
     */
    public final Map<Integer, AccessibilityNode> getVirtualNodes() {
        Iterable dispatchers = InteractiveView.getTouchDispatchers(view);
        ArrayList arrayList = new ArrayList<>();
        for (TouchDispatcher dispatcher : (Iterable<TouchDispatcher>) dispatchers) {
            CollectionsKt.addAll(arrayList, dispatcher.host.getAccessibilityNodes());
        }
        Iterable sorted = CollectionsKt.sortedWith(arrayList, new TopComparator<>());
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
        int i = 0;
        for (Object obj : sorted) {
            int i2 = i + 1;
            // The index check guards against int overflow past the maximum element count.
            if (i >= 0) {
                AccessibilityNode node = (AccessibilityNode) obj;
                arrayList2.add(new Pair<>(i, node));
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return MapsKt.toMap(arrayList2);
    }

    public TouchExplorationHelper(InteractiveView interactiveView, View view) {
        super(view);
        this.view = interactiveView;
    }

    @Override
    public void getVisibleVirtualViews(List<Integer> virtualViews) {
        // Reports every node as visible, in ascending id order.
        for (Map.Entry<Integer, AccessibilityNode> entry : this.getVirtualNodes().entrySet()) {
            virtualViews.add((Integer) entry.getKey());
        }
    }

    @Override
    public boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
