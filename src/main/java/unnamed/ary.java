package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The loader factories by model and data class; e builds the loader for a pair. */
public final class ary {
    private final Map<String, arq<?, ?>> factories = new HashMap<>();

    private static String key(Class<?> modelClass, Class<?> dataClass) {
        return modelClass.getName() + "->" + dataClass.getName();
    }

    /** Registers the factory for the pair, replacing an earlier one. */
    public final synchronized <M, D> void append(Class<M> modelClass, Class<D> dataClass, arq<M, D> factory) {
        factories.put(key(modelClass, dataClass), factory);
    }

    @SuppressWarnings("unchecked")
    public final <M, D> arp<M, D> e(Class<M> modelClass, Class<D> dataClass) {
        arq<M, D> factory;
        synchronized (this) {
            factory = (arq<M, D>) factories.get(key(modelClass, dataClass));
        }
        if (factory == null) {
            throw new IllegalArgumentException("No loader for " + modelClass.getName() + " to " + dataClass.getName());
        }
        return factory.b(this);
    }
}
