package unnamed;

/**
 * The point where an assembled stream could be observed for debugging. The app installs no such
 * observer, so assembling a stream takes no extra step.
 */
public final class ResultHooks {
    private ResultHooks() {
    }

    public static void onCreated() {
    }
}
