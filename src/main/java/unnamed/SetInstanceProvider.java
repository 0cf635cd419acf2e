package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * A multibound set: each get() builds a new set from the providers of single elements and of
 * element collections, in binding order.
 */
public final class SetInstanceProvider<T> implements jnp<Set<T>> {
    private final List<Provider<T>> elements;
    private final List<Provider<Collection<T>>> collections;

    public SetInstanceProvider(List<Provider<T>> elements, List<Provider<Collection<T>>> collections) {
        this.elements = elements;
        this.collections = collections;
    }

    @Override
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (Provider<T> element : elements) {
            set.add(element.get());
        }
        for (Provider<Collection<T>> collection : collections) {
            set.addAll(collection.get());
        }
        return set;
    }
}
