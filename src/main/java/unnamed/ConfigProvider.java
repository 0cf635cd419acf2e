/*
 * Adapts a delegate Provider to one of three get() behaviours fixed by the constructor: kind 0
 * forwards get(), kind 1 reaches a wrapped message provider through an OptionalProviderFactory,
 * and kind 2 returns ImmutableList2.copyOf of the delegate's list.
 */
package unnamed;

import javax.inject.Provider;

public final class ConfigProvider implements Provider {
    private final int kind;
    private final Provider delegate;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return delegate.get();
            case 1:
                OptionalProviderFactory factory = (OptionalProviderFactory) delegate;
                // Kind 1 yields null when the factory's optional is empty or its wrapper holds no
                // provider.
                if (factory.create().isPresent() && ((ProviderWrapper) factory.create().get()).getProvider() != null) {
                    Provider<ProtoMessage2> provider = ((ProviderWrapper) factory.create().get()).getProvider();
                    provider.getClass();
                    return (ProtoMessage2) provider.get();
                }
                return null;
            default:
                return ImmutableList2.copyOf((ImmutableList2) delegate.get());
        }
    }

    public ConfigProvider(Provider delegate) {
        kind = 0;
        this.delegate = delegate;
    }

    /**
     * The array is never read; its type only selects kind 1, as char[] below selects kind 2.
     */
    public ConfigProvider(Provider delegate, byte[] unused) {
        this.kind = 1;
        this.delegate = delegate;
    }

    public ConfigProvider(Provider delegate, char[] unused) {
        this.kind = 2;
        this.delegate = delegate;
    }
}
