package unnamed;

/** An image URL as the loaders fetch it; equal URLs are the same key. */
public final class are {
    private final String url;

    public are(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof are && url.equals(((are) o).url);
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return url;
    }
}
