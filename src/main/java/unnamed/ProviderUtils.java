package unnamed;

import javax.inject.Provider;

public final class ProviderUtils {
    /** A handle that asks the binding once, on its first get(). */
    public static <T> Provider2<T> lazy(Provider<T> provider) {
        Provider<T> once = ScopedProviders.cached(provider);
        return once::get;
    }

    public static <T> Provider2<T> wrap(Provider<T> provider) {
        return lazy(provider);
    }

    private ProviderUtils() {
    }
}
