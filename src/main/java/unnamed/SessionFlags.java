package unnamed;

/** Whether results are delivered while the session's tracker is blocked. */
public final class SessionFlags {
    public static boolean deliverWhileBlocked() {
        return false;
    }

    private SessionFlags() {
    }
}
