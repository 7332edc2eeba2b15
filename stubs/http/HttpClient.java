// Stand-in for OkHttp's OkHttpClient: owns the background threads that run calls.
package http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HttpClient {
    // Daemon threads, so a pending call never keeps the JVM alive.
    public final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "http");
        thread.setDaemon(true);
        return thread;
    });
}
