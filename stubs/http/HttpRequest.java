// Stand-in for OkHttp's Request: just the url, made with a Builder.
package http;

public final class HttpRequest {
    public final String url;

    private HttpRequest(String url) {
        this.url = url;
    }

    public static final class Builder {
        private String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(url);
        }
    }
}
