package unnamed;

/** An HTTP request: where it goes, its method and its body (null for none). */
public final class HttpRequest {
    public final HttpUrl url;
    public final String method;
    public final RequestBody body;

    HttpRequest(HttpUrl url, String method, RequestBody body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
