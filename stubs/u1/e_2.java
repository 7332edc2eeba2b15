// Stand-in for Glide's Executors.mainThreadExecutor: runs tasks on the main thread.
package u1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = task -> new Handler(Looper.getMainLooper()).post(task);

    private e_2() {
    }
}
