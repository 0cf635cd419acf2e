package unnamed;

import java.util.ArrayDeque;

/**
 * The tasks of one lookup session. Enqueued tasks run one at a time in order, on the thread that
 * finds the queue idle; a dispatched task runs at once. Results are held back while queued work
 * is still waiting.
 */
public final class RequestQueue {
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean running;

    public final void enqueue(Runnable task) {
        synchronized (pending) {
            pending.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        try {
            for (Runnable next = next(); next != null; next = next()) {
                next.run();
            }
        } catch (RuntimeException | Error e) {
            // The tasks left wait for the next enqueue to run them.
            synchronized (pending) {
                running = false;
            }
            throw e;
        }
    }

    /** The next task; null (and no longer running) once the queue is empty. */
    private Runnable next() {
        synchronized (pending) {
            Runnable next = pending.poll();
            running = next != null;
            return next;
        }
    }

    public final void dispatch(Runnable task) {
        task.run();
    }

    public final boolean isBlocked() {
        synchronized (pending) {
            return !pending.isEmpty();
        }
    }

    /** Work for the session is cancelled by interrupting the thread doing it. */
    public final boolean isCancelled() {
        return Thread.currentThread().isInterrupted();
    }
}
