package unnamed;

import javax.inject.Provider;

/** An optional binding's value: the provider that was bound, if any. */
public final class ProviderWrapper<T> {
    private final Provider<T> provider;

    public ProviderWrapper(Provider<T> provider) {
        this.provider = provider;
    }

    public Provider<T> getProvider() {
        return provider;
    }
}
