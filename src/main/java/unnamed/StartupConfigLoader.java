package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/** The startup config's inputs, handed over unresolved: the context, the executor and the source. */
public final class StartupConfigLoader {
    public final Provider<Context> context;
    public final Provider<Executor> executor;
    public final Provider<StartupConfigSource> source;

    public StartupConfigLoader(Provider<Context> context, Provider<Executor> executor, Provider<StartupConfigSource> source) {
        this.context = context;
        this.executor = executor;
        this.source = source;
    }
}
