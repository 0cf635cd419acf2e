package unnamed;

import javax.inject.Provider;

/**
 * A factory binding. Factories and their callers name the one provision method a(), get(), create()
 * or provide(); each default hands on to the next, so a factory implements just one of them.
 */
public interface jnp<T> extends Provider<T> {
    default T a() {
        return get();
    }

    @Override
    default T get() {
        return create();
    }

    default T create() {
        return provide();
    }

    default T provide() {
        return a();
    }
}
