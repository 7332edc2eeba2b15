// Stand-in for Glide's BitmapTransformation: fits a decoded bitmap to the view's size.
package h1;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap source, int width, int height);
}
