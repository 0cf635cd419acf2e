/*
 * Converts the snapshot items of a sync request into ScoredCandidate rows and registers affinities
 * for each candidate. It then hands the list to a ResultsUpdateTask run through the app and logs
 * duration event 16 for the whole pass. The function's return value is always null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemListBuilder implements Function {
    private final SyncService service;
    private final AccountModelTarget account;

    public ItemListBuilder(SyncService service, AccountModelTarget account) {
        this.service = service;
        this.account = account;
    }

    @Override
    public final Object apply(Object input) {
        SyncService service = this.service;
        AccountModelTarget account = this.account;
        SyncRequest request = (SyncRequest) input;

        EventSink sink = service.eventSink;
        Duration startTime = sink.now();

        List results = new ArrayList();

        SnapshotList snapshot;
        SnapshotList source = request.snapshot;
        if (source != null) {
            snapshot = source;
        } else {
            snapshot = SnapshotList.DEFAULT_INSTANCE;
        }

        // ProtoEnums.toCase maps each item's kind to a case code. Code 0 throws a
        // NullPointerException, code 1 is read as a ProfileSync, code 2 as a ProfileSnapshot, and
        // other codes add nothing.
        for (ProtoMessage item : snapshot.items) {
            ContactType type = ContactType.from(item);
            int kind = item.kind;
            int code = ProtoEnums.toCase(kind);

            int index = code - 1;
            if (code == 0) {
                throw null;
            }

            if (index == 0) {
                ProfileSync profileSync;
                // The payload is cast only when item.kind matches; otherwise the default instance
                // is used, and a null contact falls back to the default Score.
                if (item.kind == 1) {
                    profileSync = (ProfileSync) item.payload;
                } else {
                    profileSync = ProfileSync.DEFAULT_INSTANCE;
                }

                Score contact;
                Score contactCandidate = profileSync.contact;
                if (contactCandidate != null) {
                    contact = contactCandidate;
                } else {
                    contact = Score.DEFAULT_INSTANCE;
                }

                // Each candidate carries the contact score value, the contact type and the
                // serialized item bytes, and is registered with the affinity sink before being
                // collected.
                ScoredCandidate candidate = new ScoredCandidate(0L, contact.value, type, item.toByteString());
                AffinitySink registry = service.registry;
                registry.addAffinitiesFor(candidate, item);
                results.add(candidate);
            } else if (index == 1) {
                ProfileSnapshot snapshot2;
                if (item.kind == 2) {
                    snapshot2 = (ProfileSnapshot) item.payload;
                } else {
                    snapshot2 = ProfileSnapshot.DEFAULT_INSTANCE;
                }

                ProfileDetails details;
                ProfileDetails detailsCandidate = snapshot2.profile;
                if (detailsCandidate != null) {
                    details = detailsCandidate;
                } else {
                    details = ProfileDetails.DEFAULT_INSTANCE;
                }

                Score contact;
                Score contactCandidate = details.contact;
                if (contactCandidate != null) {
                    contact = contactCandidate;
                } else {
                    contact = Score.DEFAULT_INSTANCE;
                }

                ScoredCandidate candidate = new ScoredCandidate(0L, contact.value, type, item.toByteString());
                AffinitySink registry = service.registry;
                registry.addAffinitiesFor(candidate, item);
                results.add(candidate);
            }
        }

        // Storage of the new list happens inside the task, so the logged duration covers building
        // and handing off, as far as runTask returns.
        ResultsUpdateTask task = new ResultsUpdateTask(service, results, request);
        service.app.runTask(task);

        EventSink sink2 = service.eventSink;
        LogContext ctx = SyncService.contextFor(account);
        EventLogging.logDurationEvent(sink2, 16, startTime, ctx);

        return null;
    }
}
