/*
 * Observable result whose work runs on an executor taken from the AppDatabase holder. onStart adds
 * this task to the InvalidationTracker's observers and then submits runner. onCancel removes it
 * from those observers again. The constructor wires a TableInvalidationObserver over the given
 * input table names into listener, and getExecutor chooses between the holder's two executors.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

final class AsyncTask2<T> extends ObservableResult<T> {
    final AtomicBoolean notStarted = new AtomicBoolean(true);
    final AtomicBoolean interrupted = new AtomicBoolean(false);
    final AtomicBoolean completed = new AtomicBoolean(false);
    final Runnable runner = new ComputeRunnable(this, null);
    final Runnable canceler = new ComputeRunnable(this);
    final ThreadUtils listener;
    final AppDatabase executors;
    final boolean useIoExecutor;
    final Callable<T> callable;
    private final InvalidationTracker registry;

    public AsyncTask2(AppDatabase executors, InvalidationTracker registry, boolean useIoExecutor, Callable<T> callable, String[] inputTables) {
        this.executors = executors;
        this.useIoExecutor = useIoExecutor;
        this.callable = callable;
        this.registry = registry;
        this.listener = new TableInvalidationObserver(this, inputTables);
    }

    @Override
    protected final void onStart() {
        this.registry.observers.add(this);
        this.getExecutor().execute(this.runner);
    }

    @Override
    protected final void onCancel() {
        this.registry.observers.remove(this);
    }

    final Executor getExecutor() {
        // True selects ioExecutor and false selects defaultExecutor. The flag is final, so every
        // start of one task goes to the same executor.
        return this.useIoExecutor ? this.executors.ioExecutor : this.executors.defaultExecutor;
    }
}
