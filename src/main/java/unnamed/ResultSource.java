/*
 * Contract for a result provider: loads a batch asynchronously for a lookup session, reports
 * through a callback, and exposes its priority.
 */
package unnamed;

public interface ResultSource {
    ListenableFuture<ResultBatch> load(LookupSession req);

    void report(ResultCallback log);

    int getPriority();
}
