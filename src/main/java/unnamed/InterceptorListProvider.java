/*
 * On each get(), builds a list holding one AuthTokenInterceptor, wrapped in a
 * ClientInterceptorAdapter, from a freshly provided AuthTokenFetcher. It passes the list to jvl.e
 * before returning it.
 */
package unnamed;

import java.util.List;

import javax.inject.Provider;

public final class InterceptorListProvider implements jnp<List<jvr>> {
  private final Provider<AuthTokenFetcher> authTokenFetcher;

  @Override
  public final List<jvr> get() {
    hzi interceptors = hzi.k(new ClientInterceptorAdapter(new AuthTokenInterceptor(authTokenFetcher.get())));
    jvl.e(interceptors);
    return interceptors;
  }

  public InterceptorListProvider(Provider<AuthTokenFetcher> authTokenFetcher) {
    this.authTokenFetcher = authTokenFetcher;
  }
}
