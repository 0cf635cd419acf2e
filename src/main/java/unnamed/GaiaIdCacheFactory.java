/*
 * Injection provider for GaiaIdCache. provide() takes the Context from the application context
 * factory and passes it to create, which builds a new cache on each call.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import javax.inject.Provider;

public final class GaiaIdCacheFactory implements DaggerProvider<GaiaIdCache> {
    private final Provider<Context> contextProvider;

    /**
     * Static, so a cache can be made from a Context without a provider instance.
     */
    public static GaiaIdCache create(Context context) {
        return new GaiaIdCache(context);
    }

    @Override
    public final GaiaIdCache provide() {
        return create(((ApplicationModule_ProvideContextFactory) contextProvider).provide());
    }

    public GaiaIdCacheFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
