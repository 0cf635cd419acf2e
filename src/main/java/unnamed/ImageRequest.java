package unnamed;

/** The options type the thumbnail code names (axk). */
public abstract class ImageRequest<T extends ImageRequest<T>> extends axk<T> {
    /** API 26 and below can't draw hardware bitmaps everywhere, so they decode to software. */
    public final T toLegacyRequest() {
        return disallowHardwareConfig();
    }

    public final T forLegacyPlatform() {
        return disallowHardwareConfig();
    }
}
