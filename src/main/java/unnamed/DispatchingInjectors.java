package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/** Builds the dispatching injectors that activities and fragments hold. */
public final class DispatchingInjectors {
    private DispatchingInjectors() {
    }

    /** Joins the class-keyed bindings of the component with the name-keyed ones of the caller. */
    public static <T> DispatchingInjector<T> create(
            Map<Class<?>, Provider<? extends MembersInjectorFactory>> byClass,
            Map<String, Provider<? extends MembersInjectorFactory>> byName) {
        Map<String, Provider<? extends MembersInjectorFactory>> factories = new HashMap<>(byName);
        for (Map.Entry<Class<?>, Provider<? extends MembersInjectorFactory>> entry : byClass.entrySet()) {
            factories.put(entry.getKey().getName(), entry.getValue());
        }
        return new DispatchingInjector<>(factories);
    }
}
