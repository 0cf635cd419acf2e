package unnamed;

/** The HTTP client of uploads; ProjectApiClient sets its timeouts once, on first use. */
public final class OkHttpClient {
    int readTimeoutMillis;
    int connectTimeoutMillis;
}
