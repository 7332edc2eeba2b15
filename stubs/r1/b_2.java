// Stand-in for Glide's BitmapImageViewTarget: shows a Bitmap in an ImageView.
package r1;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class b_2 extends ImageViewTarget<Bitmap> {
    public b_2(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
