/*
 * Turns one id string into a session via SessionFactory.create, using the batch's session context
 * and logger and the executor in its ExecutorHolder.
 */
package unnamed;

final class LookupFunction implements hvb {
    private final LookupBatch request;

    @Override
    public final Object apply(Object o) {
        LookupBatch request = this.request;
        String id = (String) o;
        ExecutorHolder holder = request.executorHolder;
        return SessionFactory.create(request.sessionContext, id, request.logger, holder.executor);
    }

    public LookupFunction(LookupBatch request) {
        this.request = request;
    }
}
