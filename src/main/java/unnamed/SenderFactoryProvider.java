/*
 * Injection provider for SenderFactory. provide() takes the Context from the application context
 * factory and hands it to create, which builds a new SenderFactory each call.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import javax.inject.Provider;

public final class SenderFactoryProvider implements DaggerProvider<SenderFactory> {
    private final Provider<Context> contextProvider;

    /**
     * Static, so a factory can be made from a Context without a provider instance.
     */
    public static SenderFactory create(Context context) {
        return new SenderFactory(context);
    }

    @Override
    public final SenderFactory provide() {
        return create(((ApplicationModule_ProvideContextFactory) contextProvider).provide());
    }

    public SenderFactoryProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
