// Stand-in for Glide's Util.assertMainThread.
package u1;

import android.os.Looper;

public final class j_2 {
    private j_2() {
    }

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
