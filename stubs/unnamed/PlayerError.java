// Stand-in for ExoPlayer's playback exception: a failure with its type and cause.
package unnamed;

/** A playback failure; type 0 means the source failed to load, with the cause it gave. */
public final class PlayerError extends Exception {
    static final int TYPE_SOURCE = 0;

    final int type;

    PlayerError(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    /** The loading failure of a source error. */
    final Throwable getSourceException() {
        if (type != TYPE_SOURCE) {
            throw new IllegalStateException();
        }
        return getCause();
    }
}
