// Stand-in for AndroidX's AccessibilityNodeInfoCompat: wraps the framework's node info.
package i0;

import android.view.accessibility.AccessibilityNodeInfo;

public class b_2 {
    public final AccessibilityNodeInfo a;

    public b_2(AccessibilityNodeInfo info) {
        a = info;
    }
}
