package unnamed;

/**
 * Turns each profile update with value case 4 in a batch into SyncRecord rows. Each row holds a
 * message containing only that update, and all rows are written in one insert.
 */
final class InAppEventWriter implements Runnable {
    private final InAppEventSubmitter submitter;
    private final ProtoBatch event;

    @Override
    public final void run() {

        InAppEventSubmitter submitter = this.submitter;
        ProtoBatch event = this.event;
        ImmutableListBuilder<SyncRecord> records = ImmutableList2.builder();

        for (ProtoMessage message : event.messages) {

            // Only messages with payload case 1 are read, and all others are skipped.
            if (message.kind == 1) {

                ProfileSync sync = (ProfileSync)message.payload;

                for (ProfileUpdate profileUpdate : sync.updates) {
                    if (profileUpdate.valueCase == 4 ) {


                        ActivityUtils.checkArgument(true);
                        ContactEntry2 entry;
                        if (profileUpdate.valueCase == 4) {
                            entry = (ContactEntry2) profileUpdate.value;
                        } else {
                            entry = ContactEntry2.DEFAULT_INSTANCE;
                        }

                        // All rows for one update share this timestamp and the same serialized
                        // bytes.
                        long timestampMs = System.currentTimeMillis();
                        MessageBuilder msgBuilder = ProtoMessage.DEFAULT_INSTANCE.createBuilder();
                        MessageBuilder profileBuilder = ProfileSync.DEFAULT_INSTANCE.builderFrom(sync);

                        // A builder that was already built copies its instance before mutation, so
                        // the built message stays unchanged.
                        if(profileBuilder.isBuilt) {
                            profileBuilder.copyOnWrite();
                            profileBuilder.isBuilt = false;
                        }

                        ((ProfileSync)profileBuilder.instance).updates =  ProfileSync.emptyUpdateList();
                        // The copied update list is cleared first, so the stored message carries
                        // only this update.
                        profileBuilder.addUpdate(profileUpdate);

                        if (msgBuilder.isBuilt) {
                            msgBuilder.copyOnWrite();
                            msgBuilder.isBuilt = false;
                        }
                        ((ProtoMessage)msgBuilder.instance).payload = (ProfileSync)profileBuilder.build();
                        ((ProtoMessage)msgBuilder.instance).kind = 1;


                        ByteString bytes = ((ProtoMessage)msgBuilder.build()).toByteString();



                        // Kind 1 writes an email row and a target row. Kind 2 writes a phone row
                        // and a target row. Kind 3 writes a GAIA row only when accountId is set.
                        int kind = EntryKinds.forCase(entry.targetCase);
                        switch (kind - 1) {
                            case 0:
                                // The target is used only when targetCase is 2; otherwise the row
                                // key is empty.
                                SyncRecord syncRecord1 = new SyncRecord(SyncKind.IN_APP_EMAIL.name(), entry.targetCase == 2?(String)entry.target:"", timestampMs, bytes);
                                records.add(syncRecord1);

                                SyncRecord syncRecord2 = new SyncRecord(SyncKind.IN_APP_TARGET.name(), entry.targetCase == 2?(String)entry.target:"", timestampMs, bytes);
                                records.add(syncRecord2);
                                break;

                            case 1:
                                SyncRecord syncRecord3 = new SyncRecord(SyncKind.IN_APP_PHONE.name(), entry.targetCase == 3?(String)entry.target:"", timestampMs, bytes);
                                records.add(syncRecord3);

                                SyncRecord syncRecord4 = new SyncRecord(SyncKind.IN_APP_TARGET.name(), entry.targetCase == 3?(String)entry.target:"", timestampMs, bytes);
                                records.add(syncRecord4);
                                break;

                            case 2:
                               if ((entry.bitField & 1) != 0) {
                                   SyncRecord syncRecord5 = new SyncRecord(SyncKind.IN_APP_GAIA.name(), entry.accountId, timestampMs, bytes);
                                   records.add(syncRecord5);
                               }
                               break;
                            default:

                        }

                        // When bit 0 marks accountId as set, an extra target row keyed by
                        // accountId is added, whatever the kind.
                        if ((entry.bitField & 1) != 0) {
                            SyncRecord syncRecord6 = new SyncRecord(SyncKind.IN_APP_TARGET.name(), entry.accountId, timestampMs, bytes);
                            records.add(syncRecord6);
                        }
                    }
                }
            }
        }

        ImmutableList2<SyncRecord> result = records.build();
        // A batch producing no rows writes nothing.
        if(!result.isEmpty()) {
            submitter.sink.recordDao().insertAll(result);
        }
    }

    public InAppEventWriter(InAppEventSubmitter submitter, ProtoBatch event) {
        this.submitter = submitter;
        this.event = event;
    }
}
