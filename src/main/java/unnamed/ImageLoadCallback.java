package unnamed;

/** Told how an image load ended; returning true means the callback handled it itself. */
public interface ImageLoadCallback<T> {
    boolean onResourceReady(T resource, int dataSource);

    boolean onLoadFailed(ImageLoadError error);
}
