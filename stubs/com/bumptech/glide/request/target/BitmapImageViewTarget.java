// Stand-in for Glide's BitmapImageViewTarget: shows a Bitmap in an ImageView.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
