/*
 * Forwards a RefreshDataResponse to its listener at most once; the atomic compare-and-set lets
 * exactly one of several concurrent callers win, and every later send is dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

final class OnceSender {
    /**
     * A single shared instance, so only the first send through it, from any user, reaches
     * RefreshResultListener.DEFAULT.
     */
    static final OnceSender DEFAULT_SENDER = new OnceSender(RefreshResultListener.DEFAULT);
    private final AtomicBoolean sent = new AtomicBoolean(false);
    private final RefreshResultListener delegate;

    public OnceSender(RefreshResultListener delegate) {
        this.delegate = delegate;
    }

    public final void send(RefreshDataResponse result) {
        if (this.sent.compareAndSet(false, true)) {
            this.delegate.onResult(result);
        }
    }
}
