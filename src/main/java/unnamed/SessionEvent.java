package unnamed;

/** Something that happened in a chip session, dispatched to the session's event handlers. */
public abstract class SessionEvent {
    public String account;

    protected SessionEvent(String account) {
        this.account = account;
    }

    /** A short text for traces. */
    public String describe() {
        return getClass().getSimpleName() + " for " + account;
    }
}
