package unnamed;

import javax.inject.Provider;

/**
 * The people-lookup client: what it needs to name accounts (the gaia id cache), log (the sender
 * factory), reach the server (settings), read its flags (config), plus the enumeration option and the
 * optional per-account session stores. Its data layer reads these.
 */
public final class Client {
    public final GaiaIdCache gaiaIdCache;
    public final SenderFactory senderFactory;
    public final Settings settings;
    public final PopulousConfigSource config;
    public final Enumeration enumeration;
    public final AccountModelTarget<Provider<SessionStore>> sessionStores;

    public Client(GaiaIdCache gaiaIdCache, SenderFactory senderFactory, Settings settings, PopulousConfigSource config, Enumeration enumeration, AccountModelTarget<Provider<SessionStore>> sessionStores) {
        this.gaiaIdCache = gaiaIdCache;
        this.senderFactory = senderFactory;
        this.settings = settings;
        this.config = config;
        this.enumeration = enumeration;
        this.sessionStores = sessionStores;
    }
}
