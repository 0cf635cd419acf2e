package unnamed;

/** On, a saved sync state would be dispatched in place of becoming the latest state. */
public final class SyncStateDispatchFlags {
    public static boolean isEnabled() {
        return false;
    }

    private SyncStateDispatchFlags() {
    }
}
