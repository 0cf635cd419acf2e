/*
 * Supplies a new DesignsService on every get(). It is built from the V1 beta stub, the three V2
 * stubs, a ContentResolver and a ProjectEventBus, each taken from its own provider at that moment.
 */
package unnamed;

import android.content.ContentResolver;

import javax.inject.Provider;

public final class GalleryClientProvider implements jnp<ProjectApiClient> {
  private final Provider<MaterialGalleryStub> v1BetaStubProvider;
  private final Provider<GalleryDesignsStub> iulStubProvider;
  private final Provider<ProtoCallStub> ivfStubProvider;
  private final Provider<ConfigStub> itwStubProvider;
  private final Provider<ContentResolver> resolverProvider;
  private final Provider<ProjectEventBus> clientConfigProvider;

  @Override
  public final ProjectApiClient get() {
    // The casts require these exact provider classes. Any other Provider implementation injected
    // for the four stub fields makes get() throw ClassCastException.
    return new DesignsService(((V1BetaJiaStubProvider) v1BetaStubProvider).get(), ((V2IulStubProvider) iulStubProvider).get(), ((V2IvfStubProvider) ivfStubProvider).get(), ((V2ItwStubProvider) itwStubProvider).get(), resolverProvider.get(), clientConfigProvider.get());
  }

  public GalleryClientProvider(Provider<MaterialGalleryStub> v1BetaStubProvider, Provider<GalleryDesignsStub> iulStubProvider, Provider<ProtoCallStub> ivfStubProvider, Provider<ConfigStub> itwStubProvider, Provider<ContentResolver> resolverProvider, Provider<ProjectEventBus> clientConfigProvider) {
    this.v1BetaStubProvider = v1BetaStubProvider;
    this.iulStubProvider = iulStubProvider;
    this.ivfStubProvider = ivfStubProvider;
    this.itwStubProvider = itwStubProvider;
    this.resolverProvider = resolverProvider;
    this.clientConfigProvider = clientConfigProvider;
  }
}
