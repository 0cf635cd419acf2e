/*
 * Supplies a MaterialGalleryStub bound to the V1_BETA_1 channel from GalleryChannelFactory on
 * every get(). The factory returns its cached channel while that channel is usable, so the
 * interceptor list, account, context and preferences fetched here shape only a newly built
 * channel. The casts require InterceptorListProvider and ApplicationModule_ProvideContextFactory
 * exactly, and other implementations throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import java.util.List;

import javax.inject.Provider;

public final class V1BetaJiaStubProvider implements jnp<MaterialGalleryStub> {
  private final GalleryChannelFactory channelFactory;
  private final Provider<List<jvr>> interceptorsProvider;
  private final Provider<AccountController> accountNameProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  @Override
  public final MaterialGalleryStub get() {
    jxq channel = channelFactory.getChannel(ApiVersion.V1_BETA_1, ((InterceptorListProvider) interceptorsProvider).get(), accountNameProvider.get(), ((ApplicationModule_ProvideContextFactory) contextProvider).get(), preferencesProvider.get());
    // The null float[] argument only selects which ServiceStubFactory constructor runs.
    return (MaterialGalleryStub) MaterialGalleryStub.d(new ServiceStubFactory((float[]) null), channel);
  }

  public V1BetaJiaStubProvider(GalleryChannelFactory channelFactory, Provider<List<jvr>> interceptorsProvider, Provider<AccountController> accountNameProvider, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    this.channelFactory = channelFactory;
    this.interceptorsProvider = interceptorsProvider;
    this.accountNameProvider = accountNameProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
