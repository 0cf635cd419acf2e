package unnamed;

/** The BackpressureMode values under the name most server calls use. */
public final class ThreadPolicy {
    public static final BackpressureMode MISSING = BackpressureMode.MISSING;
    public static final BackpressureMode BUFFER = BackpressureMode.BUFFER;

    private ThreadPolicy() {
    }
}
