/*
 * Wraps one provider, and each get returns AccountModelTarget.of applied to that provider itself
 * rather than to a value it supplies.
 */
package unnamed;

import javax.inject.Provider;

public final class SingleSetProvider<T> implements Provider<AccountModelTarget<Provider<T>>> {
    private final Provider<T> delegate;

    private SingleSetProvider(Provider<T> provider) {
        // Fails fast on a null provider.
        provider.getClass();
        this.delegate = provider;
    }

    /**
     * The constructor is private, so create is the only way to obtain one.
     */
    public static <T> Provider<AccountModelTarget<Provider<T>>> create(Provider<T> provider) {
        return new SingleSetProvider<>(provider);
    }

    @Override
    public final AccountModelTarget<Provider<T>> get() {
        return AccountModelTarget.of(delegate);
    }
}
