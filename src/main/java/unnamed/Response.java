package unnamed;

/** An HTTP response: its status code and its body, which the reader must close. */
public final class Response {
    public final int code;
    /** Null when the server sent no body. */
    public final Closeable body;

    Response(int code, Closeable body) {
        this.code = code;
        this.body = body;
    }
}
