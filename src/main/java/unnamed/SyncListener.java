/*
 * Callback for sync events; GoogleOwnersManager implements it to notify registered providers.
 */
package unnamed;

public interface SyncListener {
    void onSync();
}
