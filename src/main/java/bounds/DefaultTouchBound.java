package bounds;

/**
 * Accepts every point, leaving the element to decide what it takes.
 */
public final class DefaultTouchBound implements TouchBound {
    public static final DefaultTouchBound INSTANCE = new DefaultTouchBound();

    private DefaultTouchBound() {
    }

    @Override
    public boolean contains(float x, float y) {
        return true;
    }
}
