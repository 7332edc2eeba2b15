// Stand-in for Glide's BaseRequestOptions: error drawable, downsample strategy and transformation.
package q1;

import h1.Transformation;
import h1.k_2;

public class a_2<T> implements Cloneable {
    public static final int ERROR = 32, TRANSFORMATION = 2048;

    public int a;
    // Whether a transformation may still be picked from the view's scale type.
    public boolean n = true;
    // Set by callers when the transformation only scales.
    public boolean y;
    public int errorId;
    public k_2 strategy = k_2.c;
    public Transformation transformation;

    public static boolean f(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public a_2<T> e(int errorResId) {
        errorId = errorResId;
        a |= ERROR;
        return this;
    }

    public a_2<T> g(k_2 strategy, Transformation t) {
        this.strategy = strategy;
        transformation = t;
        a |= TRANSFORMATION;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public a_2<T> clone() {
        try {
            return (a_2<T>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
