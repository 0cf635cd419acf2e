package unnamed;

/**
 * A task built from its component. register makes a task the process's registered one, which
 * stays until another is registered.
 */
public final class Task {
    /** What ComponentFactory reads before it builds a component. */
    public static final int DEFAULT_VALUE = 0;

    private static volatile TaskHolder registered;

    public final TaskComponent component;

    public Task(TaskComponent component) {
        this.component = component;
    }

    /** Keeps the holder's task as the registered one; a later call replaces it. */
    public static void register(TaskHolder holder) {
        registered = holder;
    }
}
