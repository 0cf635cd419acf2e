/*
 * Fallback for a failed session refresh. It logs the throwable through an EventBuilder with code
 * 40 and result code 43 on the owner's logger, then returns the session state it was built with,
 * so the caller's future completes with the unchanged state.
 */
package unnamed;

final class SessionErrorCallback implements Function {
    private final SessionManager owner;
    private final LogContext account;
    private final SessionState2 state;

    public SessionErrorCallback(SessionManager owner, LogContext account, SessionState2 state) {
        this.owner = owner;
        this.account = account;
        this.state = state;
    }

    @Override
    public final Object apply(Object throwable) {
        SessionManager owner = this.owner;
        LogContext account = this.account;
        SessionState2 sessionState = this.state;
        EventBuilder eventBuilder = EventLogging.newEventBuilder(owner.logger, account);
        eventBuilder.setCode(40);
        eventBuilder.setResultCode(43);
        // The cast holds because SessionManager registers this callback with
        // CatchingFutures.catching on Throwable.class.
        eventBuilder.setError((Throwable) throwable);
        eventBuilder.log();
        return sessionState;
    }
}
