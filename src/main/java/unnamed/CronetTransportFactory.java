/*
 * Creates a new CronetTransport on each call, wrapping the engine provider itself rather than an
 * engine taken from it.
 */
package unnamed;

import javax.inject.Provider;

import org.chromium.net.CronetEngine;

public final class CronetTransportFactory implements DaggerProvider<Transport> {
  private final Provider<CronetEngine> cronetEngineProvider;
  @Override
  public final Transport create() {
    Provider<CronetEngine> provider = this.cronetEngineProvider;
    return new CronetTransport(new CronetEngineWrapper(provider));
  }

  public CronetTransportFactory(Provider<CronetEngine> provider) {
    this.cronetEngineProvider = provider;
  }
}
