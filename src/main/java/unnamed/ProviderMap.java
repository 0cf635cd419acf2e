package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/** A map binding whose values are resolved from their providers on each a(), keeping key order. */
public final class ProviderMap<K, V> implements jnp<Map<K, V>> {
    private final Map<K, Provider<V>> providers;

    public ProviderMap(Map<K, Provider<V>> providers) {
        this.providers = providers;
    }

    @Override
    public Map<K, V> a() {
        Map<K, V> values = new LinkedHashMap<>();
        for (Map.Entry<K, Provider<V>> entry : providers.entrySet()) {
            values.put(entry.getKey(), entry.getValue().get());
        }
        return values;
    }
}
