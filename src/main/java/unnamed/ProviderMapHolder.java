package unnamed;

import java.util.Map;

import javax.inject.Provider;

/** A map binding whose values stay providers; the factories read the map as providers. */
public final class ProviderMapHolder<K, V> implements Provider<Map<K, Provider<V>>> {
    public final Map<K, Provider<V>> providers;

    public ProviderMapHolder(Map<K, Provider<V>> providers) {
        this.providers = providers;
    }

    @Override
    public Map<K, Provider<V>> get() {
        return providers;
    }
}
