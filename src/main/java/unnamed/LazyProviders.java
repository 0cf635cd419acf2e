package unnamed;

import javax.inject.Provider;

/** Lazy handles for the metric factories, which take them as LazyValue. */
public final class LazyProviders {
    private LazyProviders() {
    }

    public static <T> LazyValue<T> lazy(Provider<T> provider) {
        return ScopedProviders.lazy(provider)::get;
    }
}
