/*
 * Converts a snapshot of messages into sync records and passes them to the submitter's sink in one
 * batch. For each message of kind 1, every kind-4 update in its ProfileSync payload is re-wrapped
 * alone in a new message and serialized. That update is then recorded under one or more SyncKind
 * names chosen by the entry's target case. All records for one update share its bytes and
 * timestamp, and the sink is called once per run, only when at least one record was built.
 */
package unnamed;

final class InAppEventWriter implements Runnable {
    private final InAppEventSubmitter submitter;
    private final SnapshotList event;

    @Override
    public final void run() {

        InAppEventSubmitter submitter = this.submitter;
        SnapshotList event = this.event;
        // Records from every message collect here, so the DAO receives a single list rather than
        // one call per update.
        ImmutableListBuilder<SyncRecord> records = ImmutableList2.builder();

        for (ProtoMessage message : event.items) {

            if (message.kind == 1) {

                // The cast to ProfileSync relies on kind 1 being checked just above.
                ProfileSync sync = (ProfileSync)message.payload;

                for (ProfileUpdate profileUpdate : sync.entries) {
                    // Updates of any other kind produce no records.
                    if (profileUpdate.kind == 4 ) {


                        ActivityUtils.checkArgument(true);
                        ContactEntry2 entry;
                        if (profileUpdate.kind == 4) {
                            entry = (ContactEntry2) profileUpdate.payload;
                        } else {
                            entry = ContactEntry2.DEFAULT_INSTANCE;
                        }

                        // One timestamp per update, shared by every record derived from it.
                        long timestampMs = System.currentTimeMillis();
                        MessageBuilder msgBuilder = ProtoMessage.DEFAULT_INSTANCE.createBuilder();
                        // The builder starts from the enclosing sync, and its entry list is then
                        // replaced so the encoded payload carries only this one update rather than
                        // all of sync.entries.
                        MessageBuilder profileBuilder = ProfileSync.DEFAULT_INSTANCE.builderFrom(sync);

                        // The instance fields below are written directly, so a builder flagged as
                        // built goes through copyOnWrite and has its flag cleared first.
                        if(profileBuilder.isBuilt) {
                            profileBuilder.copyOnWrite();
                            profileBuilder.isBuilt = false;
                        }

                        ((ProfileSync)profileBuilder.instance).entries = (ProtoList<ProfileUpdate>) (ProtoList) EmptyList.EMPTY_LIST;
                        profileBuilder.addUpdate(profileUpdate);

                        if (msgBuilder.isBuilt) {
                            msgBuilder.copyOnWrite();
                            msgBuilder.isBuilt = false;
                        }
                        ((ProtoMessage)msgBuilder.instance).payload = (ProfileSync)profileBuilder.build();
                        ((ProtoMessage)msgBuilder.instance).kind = 1;


                        // These bytes, holding the single-update message, are shared by every
                        // record produced below for this update.
                        ByteString bytes = ((ProtoMessage)msgBuilder.build()).toByteString();



                        // The switch subtracts one from the target case, so a targetCase of 1
                        // selects case 0 and a targetCase of 3 selects case 2.
                        int kind = InAppTargetCases.targetCase(entry.index);
                        switch (kind - 1) {
                            case 0:
                                // Case 0 emits an IN_APP_EMAIL and an IN_APP_TARGET record, keyed
                                // by entry.value only when index is 2 and otherwise by an empty
                                // string.
                                SyncRecord syncRecord1 = new SyncRecord(SyncKind.IN_APP_EMAIL.name(), entry.index == 2?(String)entry.value:"", timestampMs, bytes);
                                records.add(syncRecord1);

                                SyncRecord syncRecord2 = new SyncRecord(SyncKind.IN_APP_TARGET.name(), entry.index == 2?(String)entry.value:"", timestampMs, bytes);
                                records.add(syncRecord2);
                                break;

                            case 1:
                                // Same pair for phone, keyed by entry.value when index is 3.
                                SyncRecord syncRecord3 = new SyncRecord(SyncKind.IN_APP_PHONE.name(), entry.index == 3?(String)entry.value:"", timestampMs, bytes);
                                records.add(syncRecord3);

                                SyncRecord syncRecord4 = new SyncRecord(SyncKind.IN_APP_TARGET.name(), entry.index == 3?(String)entry.value:"", timestampMs, bytes);
                                records.add(syncRecord4);
                                break;

                            case 2:
                               // Bit 1 of entry.kind gates use of entry.label; when it is clear,
                               // no IN_APP_GAIA record is made.
                               if ((entry.kind & 1) != 0) {
                                   SyncRecord syncRecord5 = new SyncRecord(SyncKind.IN_APP_GAIA.name(), entry.label, timestampMs, bytes);
                                   records.add(syncRecord5);
                               }
                               break;
                            default:

                        }

                        // This check follows the switch for every case. A case-2 entry with bit 1
                        // set therefore yields both IN_APP_GAIA and IN_APP_TARGET records from the
                        // label, and cases 0 and 1 can add a second IN_APP_TARGET record.
                        if ((entry.kind & 1) != 0) {
                            SyncRecord syncRecord6 = new SyncRecord(SyncKind.IN_APP_TARGET.name(), entry.label, timestampMs, bytes);
                            records.add(syncRecord6);
                        }
                    }
                }
            }
        }

        ImmutableList2<SyncRecord> result = records.build();
        // When no update matched, the DAO is not called at all.
        if(!result.isEmpty()) {
            submitter.sink.rpcCacheDao().onRecords(result);
        }
    }

    public InAppEventWriter(InAppEventSubmitter submitter, SnapshotList event) {
        this.submitter = submitter;
        this.event = event;
    }
}
