/*
 * Callable whose every call runs the wrapped session's loader().load() and returns its result
 * unchanged.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable {
    private final WriteSession task;

    @Override
    public final Object call() {
        return this.task.loader().load();
    }

    public FetchTask(WriteSession task) {
        this.task = task;
    }
}
