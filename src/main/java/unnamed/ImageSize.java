package unnamed;

/** Options that keep the image's own size rather than the view's. */
public final class ImageSize {
    private ImageSize() {
    }

    public static BitmapImageRequest original() {
        return new BitmapImageRequest().r(axk.ORIGINAL, axk.ORIGINAL);
    }
}
