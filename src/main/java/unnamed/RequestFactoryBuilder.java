/*
 * Gathers a RequestFactory's account name and type, context, event config and client, and build
 * copies them onto the public fields of a new factory.
 */
package unnamed;

import android.content.Context;

/** Collects a RequestFactory's account, context, logging config and client. */
public final class RequestFactoryBuilder {
    private String accountName;
    private String accountType;
    private Context context;
    private EventConfig clientConfig;
    /**
     * Public and without a setter, so callers assign it directly; left null, it makes
     * RequestFactory.sessionEvents build its own SenderFactory.
     */
    public Client clientSettings;

    public final RequestFactoryBuilder setAccount(String accountName, String accountType) {
        this.accountName = accountName;
        this.accountType = accountType;
        return this;
    }

    public final RequestFactoryBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public final RequestFactoryBuilder setClientConfig(EventConfig clientConfig) {
        this.clientConfig = clientConfig;
        return this;
    }

    /** An account named without a type is a Google account. */
    public final void applyDefaults() {
        // Fills only a missing type, and it must be called before build, which copies accountType
        // as it stands, null included.
        if (accountType == null) {
            accountType = "com.google";
        }
    }

    public final RequestFactory build() {
        RequestFactory factory = new RequestFactory();
        factory.accountName = accountName;
        factory.accountType = accountType;
        factory.context = context;
        factory.clientConfig = clientConfig;
        factory.clientSettings = clientSettings;
        return factory;
    }
}
