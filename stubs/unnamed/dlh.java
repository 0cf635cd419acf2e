// Stand-in for ExoPlayer's HTTP data source factory with its default request properties.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** HTTP data source factory: its user agent plus the request properties (a) every request carries. */
public class dlh implements dkp {
    public final Properties a = new Properties();
    private final String userAgent;

    dlh(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final Map<String, String> requestHeaders() {
        Map<String, String> headers = new HashMap<>(a.values);
        if (userAgent != null) {
            headers.put("User-Agent", userAgent);
        }
        return headers;
    }

    public static final class Properties {
        final Map<String, String> values = new HashMap<>();

        /** Adds the headers, replacing any of the same name. */
        public final synchronized void a(Map<String, String> headers) {
            values.putAll(headers);
        }
    }
}
