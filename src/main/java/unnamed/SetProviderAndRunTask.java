/*
 * Loads the store on the executor, publishes it in current, then runs a deferred task that relies
 * on it.
 */
package unnamed;

final class SetProviderAndRunTask implements Runnable {
    private final CachedProvider provider;
    private final Runnable task;

    @Override
    public final void run() {
        CachedProvider provider = this.provider;
        Runnable task = this.task;
        // This must come before task.run(), since NotifyListenerTask reads current.
        provider.current.set(provider.delegate.get());
        task.run();
    }

    public SetProviderAndRunTask(CachedProvider provider, Runnable task) {
        this.provider = provider;
        this.task = task;
    }
}
