/*
 * Pairs a pixel rectangle with the text that describes that screen area for accessibility.
 */
package accessibility;

import android.graphics.Rect;

public final class AccessibilityNode {
    public final Rect bounds;
    public final String description;

    public AccessibilityNode(Rect bounds, String description) {
        this.bounds = bounds;
        this.description = description;
    }
}
