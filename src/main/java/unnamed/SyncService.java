package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the people database of one account in step with its sync source. A sync fetches the
 * snapshot, replaces the stored contacts and their affinities, stores the new sync state and,
 * when configured, hands the snapshot to the in-app cache. pending is the running or last sync;
 * lock guards starting a new one.
 */
public final class SyncService {
    public final WriteSession app;
    public final AffinitySink registry;
    public final InAppEventSubmitter inAppSubmitter;
    public final SyncSource source;
    public final SyncConfig config;
    public final EventSink eventSink;
    public final Executor executor;
    public final StateDispatcher dispatcher;
    /** The last stored sync state, absent until one is stored or loaded. */
    public final AtomicReference<AccountModelTarget> latestState =
            new AtomicReference<>(AccountModelTarget.fromNullable(null));
    public final Object lock = new Object();
    /** Guarded by lock. */
    public ResultFuture pending;

    public SyncService(WriteSession app, AffinitySink registry, InAppEventSubmitter inAppSubmitter, SyncSource source,
            SyncConfig config, EventSink eventSink, Executor executor, StateDispatcher dispatcher) {
        this.app = app;
        this.registry = registry;
        this.inAppSubmitter = inAppSubmitter;
        this.source = source;
        this.config = config;
        this.eventSink = eventSink;
        this.executor = executor;
        this.dispatcher = dispatcher;
    }

    /**
     * Whether a lookup has to wait for a sync to have any contacts: true until a sync has stored
     * its state.
     */
    public final boolean needsSync(AccountModelTarget storedState) {
        return !storedState.isPresent();
    }

    /** The log context of the lookup a sync runs for, or the default one without a lookup. */
    public static LogContext contextFor(AccountModelTarget lookup) {
        return lookup.isPresent() ? ((LookupSession) lookup.get()).options : LogContext.DEFAULT;
    }
}
