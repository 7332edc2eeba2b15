// Stand-in for Glide's DrawableImageViewTarget: shows a Drawable in an ImageView.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
