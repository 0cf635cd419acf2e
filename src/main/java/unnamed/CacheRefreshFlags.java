package unnamed;

/** Whether stale people results are refreshed in the background. */
public final class CacheRefreshFlags {
    public static boolean enabled() {
        return true;
    }

    private CacheRefreshFlags() {
    }
}
