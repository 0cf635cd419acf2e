package unnamed;

/** Whether CPU profiling joins the app's startup lifecycle hooks. */
public final class ProfilingConfig {
    /** Off: the app does not profile, so no profiling hook is built. */
    public static boolean isEnabled() {
        return false;
    }

    private ProfilingConfig() {
    }
}
