/*
 * Turns an optional holding a provider into an optional holding that provider's value. get() is
 * called on the inner provider on every request, and an absent holder yields
 * AbsentOptional.INSTANCE.
 */
package unnamed;

import javax.inject.Provider;

public final class OptionalProviderFactory implements DaggerProvider<AccountModelTarget> {
    private final Provider<AccountModelTarget<Provider<Object>>> provider;

    @Override
    public final AccountModelTarget get() {
        AccountModelTarget provider = (AccountModelTarget) ((InstanceProvider) this.provider).instance;
        return provider.isPresent() ? AccountModelTarget.of(((Object) ((Provider) provider.get()).get())) : (AccountModelTarget) AbsentOptional.INSTANCE;
    }

    public OptionalProviderFactory(Provider<AccountModelTarget<Provider<Object>>> provider) {
        this.provider = provider;
    }
}
