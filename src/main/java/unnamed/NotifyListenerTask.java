/*
 * Runnable that adds or removes one SessionListener on the store that CachedProvider has loaded.
 */
package unnamed;

final class NotifyListenerTask implements Runnable {
    // 0 removes the listener, anything else adds it.
    private final int action;
    private final CachedProvider provider;
    private final SessionListener listener;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                CachedProvider provider = this.provider;
                SessionListener listener = this.listener;
                // current must already be set, or this throws NullPointerException. CachedProvider
                // runs it inline only when current is non-null, and otherwise runs it through
                // SetProviderAndRunTask, which sets current first.
                provider.current.get().removeListener(listener);
                return;
            }
            default: {
                CachedProvider provider = this.provider;
                SessionListener listener = this.listener;
                provider.current.get().addListener(listener);
                return;
            }
        }
    }

    public NotifyListenerTask(CachedProvider provider, SessionListener listener) {
        this.action = 0;
        this.provider = provider;
        this.listener = listener;
    }

    /**
     * The byte array only selects the add action.
     */
    public NotifyListenerTask(CachedProvider provider, SessionListener listener, byte[] marker) {
        this.action = 1;
        this.provider = provider;
        this.listener = listener;
    }
}
