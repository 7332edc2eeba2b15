// Stand-in for Glide's ViewTarget: receives the loaded resource or the error drawable.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ViewTarget<R> {
    // Its size, once laid out, is what the image is fitted to.
    View getView();

    void onResourceReady(R resource);

    void onLoadFailed(Drawable error);
}
