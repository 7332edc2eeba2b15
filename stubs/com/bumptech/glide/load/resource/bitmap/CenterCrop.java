// Stand-in for Glide's CenterCrop: scales to cover the size, then crops the middle.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public final class CenterCrop implements BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        // Unlike Glide, there is no early return when the bitmap already has the target size.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(width, Math.round(source.getWidth() * scale)),
                Math.max(height, Math.round(source.getHeight() * scale)), true);
        return Bitmap.createBitmap(scaled, (scaled.getWidth() - width) / 2, (scaled.getHeight() - height) / 2, width, height);
    }
}
