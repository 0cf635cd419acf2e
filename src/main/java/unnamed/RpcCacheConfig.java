package unnamed;

/** Limits of the RpcCache table, read by RpcCacheTrimmer after each write. */
final class RpcCacheConfig {
    static final RpcCacheConfig INSTANCE = new RpcCacheConfig();

    private RpcCacheConfig() {
    }

    final RpcCacheConfig config() {
        return this;
    }

    /** Rows the table may hold before it is trimmed. */
    final long maxCount() {
        return 1000L;
    }

    /** Rows one trim removes, oldest first (RpcCacheTrimmer reads it as its row limit). */
    final long maxBytes() {
        return 200L;
    }
}
