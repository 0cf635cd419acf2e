package unnamed;

/**
 * Contract for producing a refreshed session state asynchronously from a previous state and a log
 * context.
 */
public interface SessionRefresher {
    ListenableFuture<SessionState2> refreshSession(SessionState2 previous, LogContext account);
}
