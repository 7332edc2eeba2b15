// Stand-in for Material's FloatingActionButton: a 56dp ImageButton with a compat-padding flag.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

import com.google.android.material.shadow.ShadowViewDelegate;

public class FloatingActionButton extends ImageButton {
    /** Whether compat padding (room for the shadow) is enabled. */
    public boolean compatPadding;
    private final int size;

    public FloatingActionButton(Context context) {
        super(context);
        size = Math.round(56 * context.getResources().getDisplayMetrics().density);
    }

    public int getSizeDimension() {
        return size;
    }

    /** Applies the shadow padding to the button. */
    public static class ShadowDelegateImpl implements ShadowViewDelegate {
        public final FloatingActionButton this$0;

        public ShadowDelegateImpl(FloatingActionButton button) {
            this$0 = button;
        }

        @Override
        public void setShadowPadding(int left, int top, int right, int bottom) {
            this$0.setPadding(left, top, right, bottom);
        }
    }
}
