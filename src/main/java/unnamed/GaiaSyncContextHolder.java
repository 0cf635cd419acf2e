package unnamed;

/** Holds the context holder that the account-bound (Gaia) sync components' suppliers log through. */
final class GaiaSyncContextHolder {
    public final SyncContextHolder contextHolder;

    GaiaSyncContextHolder(SyncContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
