/*
 * Replaces the stored items and their affinities with a new list and records a new sync state.
 * Affinities and then items are deleted, the new items are inserted to obtain their IDs, and the
 * affinities are rebuilt against those IDs. The sync state is then stored and published either
 * through the dispatcher or through latestState, chosen by a flag.
 */
package unnamed;

import java.util.List;

public final class ResultsUpdateTask implements Runnable {
    private final SyncService service;
    private final List items;
    private final SyncRequest request;

    public ResultsUpdateTask(SyncService service, List items, SyncRequest request) {
        this.service = service;
        this.items = items;
        this.request = request;
    }

    // Runnable.run()
    @Override
    public final void run() {
        SyncService service = this.service;
        List items = this.items;
        SyncRequest request = this.request;

        service.app.affinityTransaction().deleteAll();
        service.app.itemDao().deleteAll();
        // The inserted row IDs are passed alongside the items, so affinities can only be replaced
        // after this insert.
        List<Long> ids = service.app.itemDao().insertAll(items);
        service.registry.replaceAffinities(service.app, items, ids);

        long now = System.currentTimeMillis();
        int count = items.size();
        SnapshotList snapshotList;
        SnapshotList list = request.snapshot;
        if (list != null) {
            snapshotList = list;
        } else {
            snapshotList = SnapshotList.DEFAULT_INSTANCE;
        }
        // A missing snapshot or scale list falls back to default instances, so SyncState never
        // receives a null scale list.
        ScaleList scales = snapshotList.scales;
        if (scales == null) {
            scales = ScaleList.DEFAULT_INSTANCE;
        }

        // Records the current time (createdAt) and the item count. The time drives the staleness
        // check in RefreshFunction.
        SyncState state = new SyncState(now, count, scales);
        service.app.syncStateDao().storeState(state);

        // Publishes through exactly one path: the dispatcher when the flag is on, otherwise the
        // latestState holder.
        if (SyncStateDispatchFlags.isEnabled()) {
            service.dispatcher.dispatch(AccountModelTarget.of(state));
            return;
        }
        service.latestState.set(AccountModelTarget.of(state));
    }
}
