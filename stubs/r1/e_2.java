// Stand-in for Glide's Target: receives the loaded resource or the error drawable.
package r1;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface e_2<R> {
    // Its size, once laid out, is what the image is fitted to.
    View getView();

    void onResourceReady(R resource);

    void onLoadFailed(Drawable error);
}
