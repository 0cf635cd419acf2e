/*
 * Runs an InAppEventWriter for each submitted snapshot on the supplied executor and returns that
 * run's future; the writer reaches the sink through the public field.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class InAppEventSubmitter {
    public final WriteSession sink;
    private final Executor executor;


    public final ListenableFuture<Void> submit(SnapshotList event) {
        return ImmediateFutures.runAsync(new InAppEventWriter(this, event), this.executor);
    }

    public InAppEventSubmitter(WriteSession sink, Executor executor) {
        this.sink = sink;
        this.executor = executor;
    }

}
