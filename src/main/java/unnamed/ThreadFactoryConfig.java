/*
 * Gathers optional thread settings; build() returns a ThreadFactory that gets each thread from the
 * backing factory and applies only the settings that are non-null.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Settings for the threads of a pool; build() makes the factory that applies them. */
public final class ThreadFactoryConfig {
    private String nameFormat;
    private Boolean daemon;
    public Integer priority;
    public ThreadFactory threadFactory;

    /** A String.format pattern taking the thread's number, e.g. "Pool #%d". */
    public final void setNameFormat(String nameFormat) {
        this.nameFormat = nameFormat;
    }

    public final void setDaemon(boolean daemon) {
        this.daemon = daemon;
    }

    public static ThreadFactory build(ThreadFactoryConfig config) {
        // The settings are read once here, so setters called after build() don't change the
        // returned factory; threadFactory has no default and must be set before this.
        String nameFormat = config.nameFormat;
        Boolean daemon = config.daemon;
        Integer priority = config.priority;
        ThreadFactory backing = config.threadFactory;
        // Shared by every thread this factory makes; the first gets 0, so "Pool #%d" yields "Pool
        // #0", then "Pool #1".
        AtomicLong count = new AtomicLong();
        return runnable -> {
            Thread thread = backing.newThread(runnable);
            if (nameFormat != null) {
                thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
            }
            if (daemon != null) {
                thread.setDaemon(daemon);
            }
            if (priority != null) {
                thread.setPriority(priority);
            }
            return thread;
        };
    }
}
