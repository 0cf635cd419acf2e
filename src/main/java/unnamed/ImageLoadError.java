package unnamed;

/** Why an image load failed: the model, and the fetch or decode fault behind it. */
public final class ImageLoadError extends Exception {
    public ImageLoadError(String message, Throwable cause) {
        super(message, cause);
    }
}
