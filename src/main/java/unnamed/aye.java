package unnamed;

/** Loads an image only to have it done (the callbacks see it), then lets the loader drop it. */
public final class aye<R> extends BaseTarget {
    private final ImageLoader requestManager;

    public aye(ImageLoader requestManager, int width, int height) {
        super(width, height);
        this.requestManager = requestManager;
    }

    @Override
    public final void onResourceReady(Object resource, ayq transition) {
        // Cleared after this delivery finishes, not inside it.
        requestManager.a.mainHandler.post(() -> requestManager.clear(this));
    }
}
