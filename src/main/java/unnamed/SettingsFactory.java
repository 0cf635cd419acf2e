/*
 * Supplies Settings for injection: each provide() asks the transport provider again and wraps its
 * answer in a new Settings, the same as calling create directly.
 */
package unnamed;

import javax.inject.Provider;

public final class SettingsFactory implements DaggerProvider<Settings> {
    private final Provider<Transport> transportProvider;

    public static Settings create(Transport transport) {
        return new Settings(transport);
    }

    @Override
    public final Settings provide() {
        return create(transportProvider.get());
    }

    public SettingsFactory(Provider<Transport> transportProvider) {
        this.transportProvider = transportProvider;
    }
}
