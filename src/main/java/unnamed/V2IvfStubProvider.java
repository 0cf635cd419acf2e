/*
 * Supplies a ProtoCallStub over GalleryChannelFactory's V2 channel on every get(). That channel is
 * the one the other two V2 stub providers also ask for and is reused while usable. Interceptors,
 * account, context and preferences fetched here only take effect when a fresh channel is created.
 * The casts to InterceptorListProvider and ApplicationModule_ProvideContextFactory throw
 * ClassCastException for other implementations.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import java.util.List;

import javax.inject.Provider;

public final class V2IvfStubProvider implements jnp<ProtoCallStub> {
  private final GalleryChannelFactory channelFactory;
  private final Provider<List<jvr>> interceptorsProvider;
  private final Provider<AccountController> accountNameProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  @Override
  public final ProtoCallStub get() {
    jxq channel = channelFactory.getChannel(ApiVersion.V2, ((InterceptorListProvider) interceptorsProvider).get(), accountNameProvider.get(), ((ApplicationModule_ProvideContextFactory) contextProvider).get(), preferencesProvider.get());
    // The null char[] argument only chooses the ServiceStubFactory constructor used for this stub.
    return (ProtoCallStub) ProtoCallStub.d(new ServiceStubFactory((char[]) null), channel);
  }

  public V2IvfStubProvider(GalleryChannelFactory channelFactory, Provider<List<jvr>> interceptorsProvider, Provider<AccountController> accountNameProvider, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    this.channelFactory = channelFactory;
    this.interceptorsProvider = interceptorsProvider;
    this.accountNameProvider = accountNameProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
