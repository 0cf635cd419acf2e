package unnamed;

/** How an {@link HttpFetcher} request is made. */
public final class RequestOptions {
    final int timeoutMs;

    private RequestOptions(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /** Fifteen seconds to connect and to read. */
    public static RequestOptions defaults() {
        return new RequestOptions(15000);
    }
}
