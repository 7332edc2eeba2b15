// Stand-in for Glide's CenterInside: like fit center, but never enlarges.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public final class CenterInside implements BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        return source.getWidth() <= width && source.getHeight() <= height
                ? source : new FitCenter().transform(source, width, height);
    }
}
