// Stand-in for Material's ShadowViewDelegate.
package com.google.android.material.shadow;

/**
 * Receives the padding a floating action button needs around its shadow.
 */
public interface ShadowViewDelegate {
    void setShadowPadding(int left, int top, int right, int bottom);
}
