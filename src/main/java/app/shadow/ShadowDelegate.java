package app.shadow;

/**
 * Receives the padding a floating action button needs around its shadow.
 */
public interface ShadowDelegate {
    void setShadowPadding(int left, int top, int right, int bottom);
}
