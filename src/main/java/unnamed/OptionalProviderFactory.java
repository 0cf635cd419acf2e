package unnamed;

import javax.inject.Provider;

public final class OptionalProviderFactory implements DaggerProvider<AccountModelTarget<FeatureConfigurations>> {
    private final Provider<AccountModelTarget<Provider<FeatureConfigurations>>> provider;

    @Override
    public final AccountModelTarget<FeatureConfigurations> get() {
        AccountModelTarget provider = (AccountModelTarget) ((InstanceProvider) this.provider).instance;
        // When a value is present, the inner provider's get() runs on every call and its value is
        // rewrapped. Otherwise the shared AbsentOptional.INSTANCE is returned.
        return provider.isPresent() ? AccountModelTarget.of(((FeatureConfigurations) ((Provider) provider.get()).get())) : (AccountModelTarget) AbsentOptional.INSTANCE;
    }

    public OptionalProviderFactory(Provider<AccountModelTarget<Provider<FeatureConfigurations>>> provider) {
        this.provider = provider;
    }
}
