/*
 * Chooses one of two RefreshDataResponse values for a single target: the primary when its code is
 * 2, otherwise the fallback. Because target is a OnceSender, only the first routed result ever
 * reaches it.
 */
package unnamed;

final class ResponseRouter extends PairedResultHandler {
    private final OnceSender target;
    public final OnceSender primarySender;
    public final OnceSender fallbackSender;

    public ResponseRouter(OnceSender target) {
        this.target = target;
        // Each of the two senders wraps a listener built around this router and passes a result to
        // it at most once.
        this.primarySender = new OnceSender(new PrimaryResultListener(this));
        this.fallbackSender = new OnceSender(new FallbackResultListener(this));
    }

    @Override
    protected final void route(Object primary, Object fallback) {
        RefreshDataResponse primaryResult = (RefreshDataResponse) primary;
        RefreshDataResponse fallbackResult = (RefreshDataResponse) fallback;
        if (primaryResult.code == 2) {
            this.target.send(primaryResult);
        } else {
            this.target.send(fallbackResult);
        }
    }
}
