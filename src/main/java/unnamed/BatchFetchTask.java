/*
 * Runs a session task for each id in a LookupBatch, one after another. The ids, with
 * batch.idFilter and LookupFunction applied through ibo, yield the WriteSessions iterated here.
 * Each session runs a SessionTask built from the batch's timeout and logger.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.Callable;

final class BatchFetchTask implements Callable {
    private final LookupBatch batch;
    private final long timeoutMillis;

    @Override
    public final Object call() throws InterruptedException {
        LookupBatch batch = this.batch;
        long timeoutMillis = this.timeoutMillis;
        String[] ids = batch.ids;
        int length = ids.length;
        hwi.d(true);
        hwi.p(0, length, length);
        hwi.r(0, length);
        ifi source = length == 0 ? ibl.a : new ibl<>(ids, length);
        hvn resolver = batch.idFilter;
        Iterator iterator = ibo.d(ibo.c(source, item -> resolver.a(item)), new LookupFunction(batch));
        while (iterator.hasNext()) {
            WriteSession task = (WriteSession) iterator.next();
            EventSink logger = batch.logger;
            // A failing session is logged and skipped; it is released in every case.
            try {
                try {
                    // SessionTask receives the session itself, the timeout in milliseconds and the
                    // batch logger.
                    task.runTask(new SessionTask(task, timeoutMillis, logger));
                } catch (RuntimeException e) {
                    EventBuilder event = EventLogging.newEventBuilder(logger, LogContext.DEFAULT);
                    event.setCategory(13);
                    event.setCode(25);
                    event.setThrowable(e);
                    event.log();
                }
            } finally {
                if (task instanceof AppDatabase) {
                    ((AppDatabase) task).release();
                }
            }
            // Checked after each session: Thread.interrupted clears the flag and the exception
            // stops the remaining sessions, though the current one has already finished and been
            // released.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
        }
        return null;
    }

    public BatchFetchTask(LookupBatch batch, long timeoutMillis) {
        this.batch = batch;
        this.timeoutMillis = timeoutMillis;
    }
}
