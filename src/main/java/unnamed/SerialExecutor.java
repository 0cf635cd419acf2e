/*
 * Queues tasks, each wrapped in a CallbackRunnable, and hands them to the delegate one at a time.
 * execute starts a task only when activeTask is null. runNext takes the next task from the queue,
 * or sets activeTask to null when the queue is empty. Later tasks wait until runNext is called
 * again. Both methods lock this instance.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

final class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> taskQueue = new ArrayDeque<>();
    private Runnable activeTask;
    private final Executor delegate;

    public SerialExecutor(Executor executor) {
        this.delegate = executor;
    }

    /**
     * With an empty queue this sets activeTask to null, so the next execute starts its task
     * immediately.
     */
    final synchronized void runNext() {
        Runnable next = this.taskQueue.poll();
        this.activeTask = next;
        if (next != null) {
            this.delegate.execute(next);
        }
    }

    @Override
    public final synchronized void execute(final Runnable task) {
        this.taskQueue.offer(
                new CallbackRunnable(this, task));
        if (this.activeTask == null) {
            runNext();
        }
    }
}
