package unnamed;

import java.net.URL;

/** An http or https URL that a request can be sent to. */
public final class HttpUrl {
    public final URL url;

    HttpUrl(URL url) {
        this.url = url;
    }

    @Override
    public final String toString() {
        return url.toString();
    }
}
