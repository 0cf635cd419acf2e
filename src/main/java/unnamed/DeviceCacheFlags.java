package unnamed;

/** Whether empty queries are answered from the cached device contacts. */
public final class DeviceCacheFlags {
    public static boolean enabled() {
        return true;
    }

    private DeviceCacheFlags() {
    }
}
