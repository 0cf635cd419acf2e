package unnamed;

import javax.inject.Provider;

/** An injection factory: a provider that builds a fresh instance on each get(). */
public interface Factory<T> extends Provider<T> {
}
