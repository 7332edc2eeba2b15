// Stand-in for OkHttp's RealCall: one GET over HttpURLConnection, sync or on the client's threads.
package call;

import http.HttpClient;
import http.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;
import okio.Timeout;

public final class HttpCall implements Call {
    private final HttpClient client;
    private final HttpRequest request;
    private volatile boolean executed;
    private volatile boolean canceled;

    public HttpCall(HttpClient client, HttpRequest request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    /**
     * Any HTTP status counts as a response; only an IOException (no connection, bad url, ...)
     * reaches onFailure. The body is closed once the callback returns.
     */
    @Override
    public void enqueue(Callback callback) {
        client.executor.execute(() -> {
            Response response;
            try {
                response = execute();
            } catch (IOException e) {
                callback.onFailure(this, e);
                return;
            }
            // The body is closed here after onResponse, unlike OkHttp, where the callback owns the
            // response and must close it.
            try (ResponseBody body = response.body()) {
                callback.onResponse(this, response);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @Override
    public Response execute() throws IOException {
        // Running twice is allowed here, whereas OkHttp throws IllegalStateException on a second
        // execute or enqueue.
        executed = true;
        URL url = new URL(request.url);
        // stub.origin (e.g. http://127.0.0.1:8088) replaces scheme, host and port; path and query stay.
        String origin = System.getProperty("stub.origin");
        if (origin != null) url = new URL(origin + url.getFile());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String contentType = connection.getContentType();
        String message = connection.getResponseMessage();
        return new Response.Builder()
                .request(new Request.Builder().url(url).build())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(message != null ? message : "")
                .body(ResponseBody.create(Okio.buffer(Okio.source(in != null ? in : InputStream.nullInputStream())),
                        contentType != null ? MediaType.parse(contentType) : null, -1))
                .build();
    }

    @Override
    public Request request() {
        return new Request.Builder().url(request.url).build();
    }

    @Override
    public void cancel() {
        // This only sets the flag, while OkHttp also stops the call in flight.
        canceled = true;
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public Call clone() {
        return new HttpCall(client, request, false);
    }
}
