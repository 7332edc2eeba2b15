// Stand-in for Glide's BaseRequestOptions: error drawable, downsample strategy and transformation.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions<T> implements Cloneable {
    public static final int ERROR = 32, TRANSFORMATION = 2048;

    public int fields;
    // Whether a transformation may still be picked from the view's scale type.
    public boolean isTransformationAllowed = true;
    // Set by callers when the transformation only scales.
    public boolean isScaleOnlyOrNoTransform;
    public int errorId;
    public DownsampleStrategy strategy = DownsampleStrategy.CENTER_OUTSIDE;
    public BitmapTransformation transformation;

    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public BaseRequestOptions<T> error(int errorResId) {
        errorId = errorResId;
        fields |= ERROR;
        return this;
    }

    public BaseRequestOptions<T> optionalTransform(DownsampleStrategy strategy, BitmapTransformation t) {
        this.strategy = strategy;
        transformation = t;
        fields |= TRANSFORMATION;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseRequestOptions<T> clone() {
        try {
            return (BaseRequestOptions<T>) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
