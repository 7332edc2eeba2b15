/*
 * Paint with anti-aliasing switched on as soon as it is created.
 */
package app.draw;

import android.graphics.Paint;

public final class AntiAliasedPaint extends Paint {
    {
        setAntiAlias(true);
    }
}
