/*
 * Supplies a Context by delegating to the wrapped provider. get() casts that provider to
 * ApplicationModule_ProvideContextFactory, so passing any other Provider type makes get() throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import javax.inject.Provider;

public final class ContextProvider implements DaggerProvider<Context> {
  private final Provider<Context> applicationContextProvider;

  @Override
  public final Context get() {
    return ((ApplicationModule_ProvideContextFactory) this.applicationContextProvider).get();
  }

  public ContextProvider(Provider<Context> provider) {
    this.applicationContextProvider = provider;
  }
}
