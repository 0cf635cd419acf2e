/*
 * Creates non-daemon threads named Primes-1, Primes-2 and so on. Each wraps its task in a
 * PriorityRunnable that reads this factory's priority when the thread starts running.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class PrimesThreadFactory
implements ThreadFactory {
    /**
     * Starts at 1 and is shared by all calls; getAndIncrement keeps numbers unique across
     * concurrent callers.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(1);
    public final int priority;
    private final String namePrefix;

    public PrimesThreadFactory(int priority) {
        this.priority = priority;
        this.namePrefix = "Primes";
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        PriorityRunnable priorityRunnable = new PriorityRunnable(this, runnable);
        String prefix = this.namePrefix;
        AtomicInteger atomicInteger = this.threadCounter;
        int n = atomicInteger.getAndIncrement();
        int n2 = prefix.length();
        // Room for the prefix, the dash and up to eleven characters of a signed int, such as
        // -2147483648; it only presizes the builder.
        int n3 = n2 + 12;
        StringBuilder stringBuilder = new StringBuilder(n3);
        stringBuilder.append(prefix).append("-").append(n);
        String name = stringBuilder.toString();
        Thread thread = new Thread(priorityRunnable, name);
        boolean bl = thread.isDaemon();
        // A new Thread inherits daemon status from the creating thread, so this forces every pool
        // thread to be non-daemon.
        if (bl) {
            thread.setDaemon(false);
        }
        return thread;
    }
}
