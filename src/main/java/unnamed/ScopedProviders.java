package unnamed;

import javax.inject.Provider;

/** Wraps bindings so that their value is made once, on first use. */
public final class ScopedProviders {
    private static final Object UNSET = new Object();

    private ScopedProviders() {
    }

    /** A scoped binding: every caller, on any thread, gets the one value made by the first get(). */
    public static <T> Provider<T> cached(Provider<T> provider) {
        return new Once<>(provider);
    }

    public static <T> Provider<T> singleton(Provider<T> provider) {
        return cached(provider);
    }

    /** An injected handle: the binding is not asked until the handle's get(). */
    public static <T> jmv<T> lazy(Provider<T> provider) {
        return new Once<>(provider);
    }

    private static final class Once<T> implements Provider<T>, jmv<T> {
        private final Provider<T> provider;
        private volatile Object value = UNSET;

        Once(Provider<T> provider) {
            this.provider = provider;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            Object result = value;
            if (result == UNSET) {
                // Double-checked, so threads racing on the first get() still share one value.
                synchronized (this) {
                    result = value;
                    if (result == UNSET) {
                        result = provider.get();
                        value = result;
                    }
                }
            }
            return (T) result;
        }
    }
}
