package unnamed;

/**
 * An implementation of the RetryCallback interface which provides static singleton instances
 * having different flag resetting behaviors.
 */
public final class ActionFlagResetter implements RetryCallback {

    /**
     * Instance which doesn't reset any flags.
     */
    public static final RetryCallback NOOP_INSTANCE = new ActionFlagResetter(null);

    /**
     * Resets the dataLoadStarted flag to false.
     */
    static final RetryCallback RESET_INSTANCE = new ActionFlagResetter();

    /**
     * 0 resets BaseProjectFragment.dataLoadStarted. Any other value does nothing.
     */
    private final int mode;

    private ActionFlagResetter() {
        mode = 0;
    }

    // Overload the constructor so the NOOP_INSTANCE can be made
    private ActionFlagResetter(byte[] foo) {
        // The argument is ignored. It only gives NOOP_INSTANCE a separate constructor that sets
        // mode 1.
        mode = 1;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                BaseProjectFragment.dataLoadStarted.set(false);
                return;
            default:
        }
    }
}
