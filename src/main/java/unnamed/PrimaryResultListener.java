package unnamed;

/** Hands the primary result of a top-N refresh to its ResponseRouter. */
final class PrimaryResultListener implements RefreshResultListener {
    private final PairedResultHandler handler;

    PrimaryResultListener(PairedResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(RefreshDataResponse result) {
        handler.onPrimary(result);
    }
}
