package unnamed;

import javax.inject.Provider;

/** Lazy handles under their short name. */
public final class jno {
    private jno() {
    }

    public static <T> jmv<T> c(Provider<T> provider) {
        return ScopedProviders.lazy(provider);
    }
}
