/*
 * Builds a Client for injection. provide() takes a GaiaIdCache, SenderFactory, Settings and
 * PopulousConfigSource from their factories and gets an Enumeration from SwitchingProvider. It
 * reads the account target from the InstanceProvider's instance field, then passes all six to
 * create, which only calls the Client constructor. Each provider field must hold the concrete type
 * that provide() casts it to, or a ClassCastException is thrown.
 */
package unnamed;

import javax.inject.Provider;

public final class ClientFactory implements DaggerProvider<Client> {
    private final Provider<GaiaIdCache> cacheProvider;
    private final Provider<SenderFactory> senderFactoryProvider;
    private final Provider<Settings> settingsProvider;
    private final Provider<PopulousConfigSource> populousConfigProvider;
    private final Provider<AccountModelTarget<Provider<SessionStore>>> clientsProvider;

    /**
     * Static, so a Client can be built from ready arguments without a factory instance; it checks
     * none of them.
     */
    public static Client create(GaiaIdCache cache, SenderFactory senderFactory, Settings settings, PopulousConfigSource populousConfig, Enumeration enumeration, AccountModelTarget<Provider<SessionStore>> clients) {
        return new Client(cache, senderFactory, settings, populousConfig, enumeration, clients);
    }

    @Override
    public final Client provide() {
        // GaiaIdCacheFactory.provide builds a new GaiaIdCache on every call, so each Client made
        // here gets its own cache.
        GaiaIdCache cache = ((GaiaIdCacheFactory) cacheProvider).provide();
        SenderFactory senderFactory = ((SenderFactoryProvider) senderFactoryProvider).provide();
        Settings settings = ((SettingsFactory) settingsProvider).provide();
        PopulousConfigSource populousConfig = ((PopulousConfigProvider) populousConfigProvider).provide();
        // The account target is read from the provider's stored instance rather than through
        // provide(), so no new object is made for it.
        return create(cache, senderFactory, settings, populousConfig, SwitchingProvider.provideEnumeration(), (AccountModelTarget) ((InstanceProvider) clientsProvider).instance);
    }

    public ClientFactory(Provider<GaiaIdCache> cacheProvider, Provider<SenderFactory> senderFactoryProvider, Provider<Settings> settingsProvider, Provider<PopulousConfigSource> populousConfigProvider, Provider<AccountModelTarget<Provider<SessionStore>>> clientsProvider) {
        this.cacheProvider = cacheProvider;
        this.senderFactoryProvider = senderFactoryProvider;
        this.settingsProvider = settingsProvider;
        this.populousConfigProvider = populousConfigProvider;
        this.clientsProvider = clientsProvider;
    }
}
