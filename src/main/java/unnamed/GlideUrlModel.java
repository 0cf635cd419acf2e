package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/** An image URL as a load model; only well-formed URLs are accepted. */
public final class GlideUrlModel {
    private final String url;

    public GlideUrlModel(String url) {
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        this.url = url;
    }

    @Override
    public final String toString() {
        return url;
    }
}
