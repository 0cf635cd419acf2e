/*
 * Builds a new config source on every provide(), from the context that the injected provider
 * gives.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import javax.inject.Provider;

public final class PopulousConfigProvider implements DaggerProvider<PopulousConfigSource> {
    private final Provider<Context> contextProvider;

    public static PopulousConfigSource create(Context context) {
        return new PopulousConfig(context, ActivityUtils.lazy(new ConfigSupplier(context, (float[]) null)));
    }

    @Override
    public final PopulousConfigSource provide() {
        // The cast ties this class to that factory type; any other Provider<Context> fails here
        // with a ClassCastException.
        return create(((ApplicationModule_ProvideContextFactory) contextProvider).provide());
    }

    public PopulousConfigProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
