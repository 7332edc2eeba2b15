// Stand-in for Glide's BitmapTransformation: fits a decoded bitmap to the view's size.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public interface BitmapTransformation {
    Bitmap transform(Bitmap source, int width, int height);
}
