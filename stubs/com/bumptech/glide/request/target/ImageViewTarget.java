// Stand-in for Glide's ImageViewTarget: the shared part of the ImageView targets.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageViewTarget<R> implements ViewTarget<R> {
    protected final ImageView view;

    protected ImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onLoadFailed(Drawable error) {
        view.setImageDrawable(error);
    }
}
