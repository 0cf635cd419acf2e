/*
 * Builds a new Task on each get(), wrapping the TaskComponent from the injected provider, which
 * must be a ComponentFactory.
 */
package unnamed;

import javax.inject.Provider;

public final class TaskFactory implements DaggerProvider<Task> {
    private final Provider<TaskComponent> provider;

    @Override
    public final Task get() {
        TaskComponent component = ((ComponentFactory) provider).get();
        return new Task(component);
    }

    public TaskFactory(Provider<TaskComponent> provider) {
        this.provider = provider;
    }
}
