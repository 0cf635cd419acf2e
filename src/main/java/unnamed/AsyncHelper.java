package unnamed;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Provides methods for creating a new asynchronous task from a synchronous operation.
 */
public final class AsyncHelper {

    /**
     * Runs the listeners that submitCancellable attaches to its futures.
     */
    private static final Executor DEFAULT_EXECUTOR = DirectExecutor.INSTANCE;

    /**
     * Submits a new task to be handled in an asynchronous fashion. The task will be run in the
     * executor provided.
     *
     * @param <T> The return type of the synchronous task to execute
     * @param executor The executor to execute the task in
     * @param callable The synchronous task to execute
     * @return A future containing the result of the synchronous operation
     */
    public static <T> ResultFuture<T> submit(Executor executor, Callable<T> callable) {
        // The future is created before execute so that CallableRunner can complete it with the
        // callable's result or failure.
        ResultCallback2<T> future = ResultCallback2.create();
        executor.execute(new CallableRunner(callable, future));

        return future;
    }

    /**
     * Submits a new task on the database's read executor and attaches listeners for the
     * cancellation signal and the query.
     *
     * @param <T> The return type of the synchronous task to execute.
     * @param database The database whose read executor runs the task
     * @param callable The synchronous task to execute
     * @param query The query handled once the task completes
     * @param signal The signal associated with the returned future
     * @return A future containing the result of the synchronous operation
     */
    public static <T> ResultFuture<T> submitCancellable(AppDatabase database, Callable<T> callable,
            final RoomSqliteQuery query, CancellationSignal signal) {
        // Always uses the read executor, since isWriteTask is false.
        ResultFuture<T> future = AsyncHelper.submit(AsyncHelper.selectExecutor(database, false), callable);
        // Both listeners are attached to the same future. The forwarder gets the future and the
        // signal, and the release task gets the query.
        future.addListener(new CancellationForwarder(future, signal),
                AsyncHelper.DEFAULT_EXECUTOR);
        future.addListener(new QueryReleaseTask(query), AsyncHelper.DEFAULT_EXECUTOR);

        return future;
    }

    /**
     * true selects the database's ioExecutor and false its defaultExecutor.
     */
    public static Executor selectExecutor(AppDatabase database, boolean isWriteTask) {
        return isWriteTask ? database.ioExecutor : database.defaultExecutor;
    }
}
