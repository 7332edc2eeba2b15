// Stand-in for OkHttp's RealCall: one GET over HttpURLConnection, sync or on the client's threads.
package call;

import g5.BodySource;
import g5.ResponseBody;
import g5.d0_2;
import g5.f_2;
import g5.g_2;

import http.HttpClient;
import http.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpCall implements f_2 {
    private final HttpClient client;
    private final HttpRequest request;

    public HttpCall(HttpClient client, HttpRequest request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    /**
     * Any HTTP status counts as a response; only an IOException (no connection, bad url, ...)
     * reaches the failure method. The body is closed once the callback returns.
     */
    @Override
    public void enqueue(g_2 callback) {
        client.executor.execute(() -> {
            d0_2 response;
            try {
                response = execute();
            } catch (IOException e) {
                callback.a(this, e);
                return;
            }
            try (response.g) {
                callback.b(this, response);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public d0_2 execute() throws IOException {
        URL url = new URL(request.url);
        // stub.origin (e.g. http://127.0.0.1:8088) replaces scheme, host and port; path and query stay.
        String origin = System.getProperty("stub.origin");
        if (origin != null) url = new URL(origin + url.getFile());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        return new d0_2(code, new ResponseBody(new BodySource(in != null ? in : InputStream.nullInputStream()),
                connection.getContentType()));
    }
}
