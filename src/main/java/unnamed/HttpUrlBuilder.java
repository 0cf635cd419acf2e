package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/** Parses a URL text, relative to an optional base, into an HttpUrl. */
public final class HttpUrlBuilder {
    static final int SUCCESS = 1;
    static final int INVALID = 0;
    private URL url;

    /** Returns SUCCESS only for an http or https URL with a host. */
    public final int parse(HttpUrl base, String input) {
        try {
            URL parsed = new URL(base == null ? null : base.url, input);
            boolean web = "http".equals(parsed.getProtocol()) || "https".equals(parsed.getProtocol());
            if (!web || parsed.getHost().isEmpty()) {
                return INVALID;
            }
            url = parsed;
            return SUCCESS;
        } catch (MalformedURLException e) {
            return INVALID;
        }
    }

    public final HttpUrl build() {
        if (url == null) {
            throw new IllegalStateException("no URL parsed");
        }
        return new HttpUrl(url);
    }
}
