// Stand-in for Glide's DrawableImageViewTarget: shows a Drawable in an ImageView.
package r1;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class d_2 extends ImageViewTarget<Drawable> {
    public d_2(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
