package unnamed;

/** Enablement under the names the profiling settings use. */
public final class EnablementUtils {
    public static void checkEnablement(int enablement) {
        Enablement.check(enablement);
    }

    public static String toName(int enablement) {
        return Enablement.toDisplayString(enablement);
    }

    private EnablementUtils() {
    }
}
