package unnamed;

/** Hands the fallback result of a top-N refresh to its ResponseRouter. */
final class FallbackResultListener implements RefreshResultListener {
    private final PairedResultHandler handler;

    FallbackResultListener(PairedResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(RefreshDataResponse result) {
        handler.onFallback(result);
    }
}
