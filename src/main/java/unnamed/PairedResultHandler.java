package unnamed;

/** Waits for two results, a primary and a fallback, and routes the pair once both are in. */
abstract class PairedResultHandler {
    private Object primary;
    private Object fallback;
    private boolean hasPrimary;
    private boolean hasFallback;

    final void onPrimary(Object result) {
        synchronized (this) {
            primary = result;
            hasPrimary = true;
            if (!hasFallback) {
                return;
            }
        }
        route(primary, fallback);
    }

    final void onFallback(Object result) {
        synchronized (this) {
            fallback = result;
            hasFallback = true;
            if (!hasPrimary) {
                return;
            }
        }
        route(primary, fallback);
    }

    protected abstract void route(Object primary, Object fallback);
}
