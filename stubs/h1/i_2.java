// Stand-in for Glide's CenterInside: like fit center, but never enlarges.
package h1;

import android.graphics.Bitmap;

public final class i_2 implements Transformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        return source.getWidth() <= width && source.getHeight() <= height
                ? source : new p_2().transform(source, width, height);
    }
}
