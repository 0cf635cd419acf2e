package unnamed;

import javax.inject.Provider;

public final class PrimesConfigProviderFactory
implements DaggerProvider<PrimesConfig> {
    private final Provider<AccountModelTarget<Provider<PrimesConfig>>> providerHolder;

    public PrimesConfigProviderFactory(Provider<AccountModelTarget<Provider<PrimesConfig>>> provider) {
        this.providerHolder = provider;
    }

    @Override
    public final PrimesConfig get() {
        // The holder is required to be a SingleSetProvider; when it holds no provider,
        // ConfigFactory.INT_ARRAY_2D_PROVIDER is used, and a null config is rejected.
        PrimesConfig primesConfig = (PrimesConfig) ((Provider) ((SingleSetProvider) this.providerHolder).get().or(ConfigFactory.INT_ARRAY_2D_PROVIDER)).get();
        NullChecks.checkNotNull(primesConfig);
        return primesConfig;
    }
}
