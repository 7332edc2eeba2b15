// Stand-in for Glide's FitCenter: scales to fit inside the size, keeping the aspect ratio.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public final class FitCenter implements BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        float scale = Math.min((float) width / source.getWidth(), (float) height / source.getHeight());
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
    }
}
