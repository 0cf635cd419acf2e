/*
 * Looks up the injector factory by the exact runtime class name, so a subclass needs its own
 * binding. A name with no binding throws.
 */
package unnamed;

import java.util.Map;

import javax.inject.Provider;

/** Injects an object with the injector factory bound to its class name. */
public final class DispatchingInjector<T> implements ComponentInjector {
    private final Map<String, Provider<? extends MembersInjectorFactory>> factories;

    DispatchingInjector(Map<String, Provider<? extends MembersInjectorFactory>> factories) {
        this.factories = factories;
    }

    @Override
    public void inject(Object instance) {
        String name = instance.getClass().getName();
        Provider<? extends MembersInjectorFactory> factory = factories.get(name);
        if (factory == null) {
            throw new IllegalArgumentException("No injector factory bound for " + name);
        }
        // The factory maps the instance to an injector, which then injects that same instance.
        factory.get().map(instance).inject(instance);
    }
}
