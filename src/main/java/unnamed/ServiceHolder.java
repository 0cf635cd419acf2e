/*
 * Mutable container of shared services; only registry is set at construction, and the other fields
 * start null.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

final class ServiceHolder {
    public SignInComponentHolder dispatcher;
    public final ObserverRegistry registry = new ObserverRegistryImpl();
    public Context context;
    public ExecutorService executor;
}
