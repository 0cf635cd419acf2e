package unnamed;

/** Option presets of the link cards and avatars. */
public final class ImageOptions {
    private ImageOptions() {
    }

    public static BitmapImageRequest circle() {
        return new BitmapImageRequest().circleCrop();
    }

    public static BitmapImageRequest defaults() {
        return BitmapImageRequest.defaultOptions();
    }
}
