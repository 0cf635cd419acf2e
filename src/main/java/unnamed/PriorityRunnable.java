/*
 * Wraps a task so that, on the thread that runs it, the factory's priority is set through
 * Process.setThreadPriority before the task body starts.
 */
package unnamed;

final class PriorityRunnable
implements Runnable {
    private final PrimesThreadFactory factory;
    private final Runnable task;

    @Override
    public final void run() {
        PrimesThreadFactory primesThreadFactory = this.factory;
        Runnable runnable = this.task;
        int n = primesThreadFactory.priority;
        // A priority of 0 skips the call and leaves the thread's inherited priority unchanged.
        if (n != 0) {
            android.os.Process.setThreadPriority(n);
        }
        runnable.run();
    }

    public PriorityRunnable(PrimesThreadFactory primesThreadFactory, Runnable runnable) {
        this.factory = primesThreadFactory;
        this.task = runnable;
    }
}
