package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/** An image URL as a load model; only well-formed URLs are accepted. */
public final class GlideUrlModel {
    private final String url;
    /** The headers the image is requested with, or null for none. */
    public final HeaderSet headers;

    public GlideUrlModel(String url) {
        this(url, null);
    }

    public GlideUrlModel(String url, HeaderSet headers) {
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final String toString() {
        return url;
    }
}
