/*
 * Turns the account info fetched by SessionManager.refreshSession into a session state. It takes
 * primaryId, or secondaryId when primaryId is null or empty. With no usable id it logs code 73 and
 * returns the original state unchanged. Otherwise it registers the manager as a listener, caches
 * the id for later synchronous refreshes, stamps it into the state and logs code 72. Both logs
 * measure the time since startTime.
 */
package unnamed;

final class SessionRefreshCallback implements Function {
    private final SessionManager owner;
    private final Duration startTime;
    private final LogContext account;
    private final SessionState2 state;

    public SessionRefreshCallback(SessionManager owner, Duration startTime, LogContext account, SessionState2 state) {
        this.owner = owner;
        this.startTime = startTime;
        this.account = account;
        this.state = state;
    }

    @Override
    public final Object apply(Object input) {
        SessionManager owner = this.owner;
        Duration startTime = this.startTime;
        LogContext account = this.account;
        SessionState2 sessionState = this.state;
        AccountInfo accountInfo = (AccountInfo) input;
        String stringValue = StringUtil.isNullOrEmpty(accountInfo.primaryId) ? accountInfo.secondaryId : accountInfo.primaryId;
        if (StringUtil.isNullOrEmpty(stringValue)) {
            EventLogging.logDurationEvent(owner.logger, 73, startTime, account);
        } else {
            owner.ensureInitialized();
            owner.currentSessionId.set(stringValue);
            sessionState = owner.attachSessionId(sessionState, stringValue, account);
            EventLogging.logDurationEvent(owner.logger, 72, startTime, account);
        }
        return sessionState;
    }
}
