package unnamed;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

/** Runs a database query off the caller's thread, as Room's query futures do. */
final class QueryFutures {
    private QueryFutures() {
    }

    /**
     * Runs the callable on the database's read executor. Cancelling the future cancels the query
     * through signal; once the future is done the statement's bound values are released.
     */
    static <T> ResultFuture<T> create(AppDatabase database, Callable<T> callable, SqlQuery statement, CancellationSignal signal) {
        ResultFuture<T> future = AsyncHelper.submit(AsyncHelper.selectExecutor(database, false), callable);
        future.addListener(new CancellationForwarder(future, signal), DirectExecutor.INSTANCE);
        future.addListener(new QueryReleaseTask(statement), DirectExecutor.INSTANCE);
        return future;
    }
}
