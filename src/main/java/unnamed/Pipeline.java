/*
 * Holds the executors, data source factory, dispatcher and scheduler for a task pipeline, along
 * with two AtomicBoolean flags and the current data source and paged list. The constructor creates
 * two TaskCancelRunnable objects, a TaskRunnable exposed as liveData, and a TaskObserver. Each of
 * these receives this Pipeline, so they all share its fields and flags.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Pipeline<T> {
    public final u<T> liveData;

    public final Runnable cancelRunnable;

    public final TaskObserver observer;

    final AtomicBoolean invalid;
    final AtomicBoolean computing;

    final TaskDispatcher dispatcher;

    final DataSourceFactory taskExecutor;
    final Executor notifyExecutor;

    final Executor fetchExecutor;

    final TaskScheduler scheduler;
    public abi dataSource;
    public DataSource pagedList;

    final Runnable pendingRunnable;

    final Executor executor;

    /**
     * The first executor becomes executor, the second notifyExecutor and the third fetchExecutor.
     * invalid starts true and computing starts false. liveData and observer are created only after
     * every field has been assigned.
     */
    public Pipeline(Executor executor, DataSourceFactory taskExecutor, TaskDispatcher taskDispatcher, Executor executor2, Executor executor3, TaskScheduler taskScheduler, byte[] bArr, byte[] bArr2, byte[] bArr3) {
        this.taskExecutor = taskExecutor;
        this.dispatcher = taskDispatcher;
        this.notifyExecutor = executor2;
        this.fetchExecutor = executor3;
        this.scheduler = taskScheduler;
        this.invalid = new AtomicBoolean(true);
        this.computing = new AtomicBoolean(false);
        this.pendingRunnable = new TaskCancelRunnable(this, null);
        this.cancelRunnable = new TaskCancelRunnable(this);
        this.executor = executor;
        this.liveData = new TaskRunnable(this);
        this.observer = new TaskObserver(this);
    }
}
