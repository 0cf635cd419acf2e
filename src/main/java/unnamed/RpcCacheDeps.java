/*
 * Holds the database session and the event sink that RpcCacheTrimmer reads.
 */
package unnamed;

public final class RpcCacheDeps {
    public final WriteSession database;
    public final EventSink logger;

    public RpcCacheDeps(WriteSession database, EventSink logger) {
        this.database = database;
        this.logger = logger;
    }
}
