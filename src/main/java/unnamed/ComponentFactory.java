/*
 * Supplies a TaskComponent by casting the stored provider to TaskComponentImplFactory and
 * returning what it builds, so the result comes straight from that factory.
 */
package unnamed;

import javax.inject.Provider;

public final class ComponentFactory implements DaggerProvider<TaskComponent> {
    private final Provider<TaskComponentImpl> provider;

    @Override
    public final TaskComponent get() {
        Provider<TaskComponentImpl> provider = this.provider;
        int persistedFields = Task.DEFAULT_VALUE;
        // The cast requires the injected provider to be a TaskComponentImplFactory; any other
        // Provider class throws ClassCastException here.
        return ((TaskComponentImplFactory) provider).get();
    }

    public ComponentFactory(Provider<TaskComponentImpl> provider) {
        this.provider = provider;
    }
}
