// Stand-in for Glide's DownsampleStrategy: how far a large image may be subsampled while decoding.
package com.bumptech.glide.load.resource.bitmap;

public final class DownsampleStrategy {
    // Fit center, center inside, center outside.
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy(false), CENTER_INSIDE = new DownsampleStrategy(false),
            CENTER_OUTSIDE = new DownsampleStrategy(true);

    // Whether the image must cover the target (else it only has to fit inside).
    private final boolean outside;

    private DownsampleStrategy(boolean outside) {
        this.outside = outside;
    }

    // The largest power of two that keeps the image at least at the needed scale; 1 when a size is unknown.
    public int sampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        if (sourceWidth <= 0 || sourceHeight <= 0 || targetWidth <= 0 || targetHeight <= 0) return 1;
        float w = (float) targetWidth / sourceWidth, h = (float) targetHeight / sourceHeight;
        float scale = outside ? Math.max(w, h) : Math.min(w, h);
        int size = 1;
        while (size * 2 * scale <= 1) size *= 2;
        return size;
    }
}
