package unnamed;

/** Futures under the name some callers use. */
public final class ipc extends Futures {
    private ipc() {}

    /** A bandwidth meter starting from the given initial estimates (the video viewer's call). */
    public static dky x(android.content.Context context, java.util.Map<Integer, Long> initialEstimates) {
        return new dky(context, initialEstimates);
    }
}
