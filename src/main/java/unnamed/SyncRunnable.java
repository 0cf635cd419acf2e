package unnamed;

/** Tells the account store behind a client's listener that the account's owner data changed. */
final class SyncRunnable implements Runnable {
    private final ProviderHolder holder;

    /** After a sync. */
    SyncRunnable(ProviderHolder holder, byte[] synced) {
        this.holder = holder;
    }

    /** After a reset. */
    SyncRunnable(ProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.provider.notifyListeners();
    }
}
