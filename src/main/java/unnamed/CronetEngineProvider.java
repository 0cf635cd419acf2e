package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import javax.inject.Provider;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;

public final class CronetEngineProvider implements DaggerProvider<CronetEngine> {
    private final Provider<Context> contextProvider;

    @Override
    public final CronetEngine provide() {
        Context context = ((ApplicationModule_ProvideContextFactory) contextProvider).provide();
        ExperimentalCronetEngine engine = new ExperimentalCronetEngine.Builder(context).build();
        NetUtils.verify(engine);
        return engine;
    }

    public CronetEngineProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
