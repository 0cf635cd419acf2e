package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Collects into a backend on the executor. The backend is kept lazy and both switches as providers:
 * none of them is built or read when the collector is made.
 */
public final class BackendCollector {
    private final Provider2<CollectorBackend> backend;
    private final Provider<Boolean> enabled;
    private final AccountModelTarget<Provider<Boolean>> appEnabled;
    private final Executor executor;

    public BackendCollector(Provider2<CollectorBackend> backend, Provider<Boolean> enabled, AccountModelTarget<Provider<Boolean>> appEnabled, Executor executor) {
        this.backend = backend;
        this.enabled = enabled;
        this.appEnabled = appEnabled;
        this.executor = executor;
    }
}
