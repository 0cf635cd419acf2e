/*
 * Supplier whose get builds a new DeviceIdProvider on each call. The provider must be a
 * DeviceIdProvider_Factory, or the cast fails.
 */
package unnamed;

import javax.inject.Provider;

final class ServiceSupplier implements ValueSupplier {
    private final Provider provider;

    @Override
    public final Object get() {
        return ((DeviceIdProvider_Factory) provider).get();
    }

    public ServiceSupplier(Provider provider2) {
        provider = provider2;
    }
}
