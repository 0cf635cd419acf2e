/*
 * Loads a SyncState wrapped in hvk and stores a replacement state.
 */
package unnamed;

public interface SyncStateStore {
    hvk<SyncState> loadState();

    void storeState(SyncState state);
}
