package unnamed;

import java.io.IOException;
import java.util.Map;

/** Puts an AuthTokenInterceptor in a channel's interceptor list; the transport asks it for headers. */
public final class ClientInterceptorAdapter implements jvr {
    private final AuthTokenInterceptor interceptor;

    public ClientInterceptorAdapter(AuthTokenInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public final Map<String, String> headers() throws IOException {
        return interceptor.headers();
    }
}
