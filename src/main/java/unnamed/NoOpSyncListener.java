/*
 * Stateless singleton SyncListener whose onSync does nothing when called.
 */
package unnamed;

final class NoOpSyncListener implements SyncListener {
    static final SyncListener INSTANCE = new NoOpSyncListener();

    private NoOpSyncListener() {
    }

    @Override
    public final void onSync() {
    }
}
