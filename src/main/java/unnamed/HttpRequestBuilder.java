package unnamed;

/** Builds an HttpRequest; a request without a method is a GET. */
public final class HttpRequestBuilder {
    public HttpUrl url;
    private String method = "GET";
    private RequestBody body;

    public final void method(String method, RequestBody body) {
        this.method = method;
        this.body = body;
    }

    public final HttpRequest build() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new HttpRequest(url, method, body);
    }
}
