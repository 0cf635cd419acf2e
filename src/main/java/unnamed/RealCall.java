package unnamed;

/** One request on a client; it may be executed once. */
public final class RealCall {
    public final OkHttpClient client;
    public final HttpRequest request;
    /** Set under the call's lock by whoever executes it. */
    public boolean executed;

    public RealCall(OkHttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }
}
