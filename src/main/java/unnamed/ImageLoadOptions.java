package unnamed;

/** The load options the image engine reads. */
final class ImageLoadOptions {
    /** Connect and read timeout of a remote fetch, in milliseconds. */
    static final Transformation<Integer> TIMEOUT = new Transformation<>(15000);

    private ImageLoadOptions() {
    }
}
