package unnamed;

import android.content.Context;

/** Opens the people database of one account: RpcCache and Affinities, in a file of its own. */
final class SessionFactory {
    private static final String NAME_PREFIX = "people_cache_";

    private SessionFactory() {
    }

    /**
     * The database of the account id. Its queries run on the given executor; writes keep the
     * builder's single write thread.
     */
    static WriteSession create(Context context, String id, EventSink logger, inx executor) {
        WriteSession session = (WriteSession) new DatabaseBuilder(context, WriteSession.class, NAME_PREFIX + id).build();
        session.defaultExecutor = executor;
        return session;
    }
}
