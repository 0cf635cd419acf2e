package unnamed;

/**
 * Drops the people answers in a database's RpcCache that are older than timeoutMillis, so expired
 * answers are neither read nor kept. The number dropped is logged as counted event 26.
 */
final class SessionTask implements Runnable {
    private final WriteSession session;
    private final long timeoutMillis;
    private final EventSink logger;

    SessionTask(WriteSession session, long timeoutMillis, EventSink logger) {
        this.session = session;
        this.timeoutMillis = timeoutMillis;
        this.logger = logger;
    }

    @Override
    public final void run() {
        SqliteStatement statement = session.compileStatement("DELETE FROM `RpcCache` WHERE `timestamp` < ?");
        int dropped;
        try {
            statement.bindLong(1, System.currentTimeMillis() - timeoutMillis);
            dropped = statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
        EventLogging.logCountedEvent(logger, 26, dropped, LogContext.DEFAULT);
    }
}
