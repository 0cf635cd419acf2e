package unnamed;

/** Load options, with the presets the lists and screens start from. */
public final class BitmapImageRequest extends ImageRequest<BitmapImageRequest> {
    /** The diff screen's shared fit options, built on first use. */
    public static BitmapImageRequest fitOptions;

    /** Thumbnails and avatars fill their view. */
    public static BitmapImageRequest defaultOptions() {
        return new BitmapImageRequest().centerCrop();
    }

    public static BitmapImageRequest create() {
        return defaultOptions();
    }

    public static BitmapImageRequest c() {
        return defaultOptions();
    }

    public static BitmapImageRequest defaults() {
        return defaultOptions();
    }

    public static BitmapImageRequest defaultSize() {
        return defaultOptions();
    }

    public static BitmapImageRequest ofSize(int width, int height) {
        return new BitmapImageRequest().r(width, height);
    }

    public static BitmapImageRequest sizeOptions(int width, int height) {
        return ofSize(width, height);
    }

    /** A copy, so a shared preset is never changed by the request that uses it. */
    public final BitmapImageRequest configured() {
        return clone();
    }
}
