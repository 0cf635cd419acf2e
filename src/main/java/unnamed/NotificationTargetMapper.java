/*
 * Async step that maps a list of session states to the IDs of their active groups. It then submits
 * a LookupTask over those IDs and the stored timestamp against the RPC cache DAO. The executor is
 * chosen from that DAO's database.
 */
package unnamed;

public final class NotificationTargetMapper implements AsyncFunction {
    private final SyncService service;
    private final long timestamp;

    public NotificationTargetMapper(SyncService service, long timestamp) {
        this.service = service;
        this.timestamp = timestamp;
    }

    // AsyncFunction.apply(Object)
    @Override
    public final ResultFuture apply(Object input) {
        SyncService service = this.service;
        long timestamp = this.timestamp;
        ImmutableList2 sessions = (ImmutableList2) input;

        ImmutableListBuilder builder = ImmutableList2.builder();

        int index = 0;
        int size = sessions.size();
        while (index < size) {
            Object obj = sessions.get(index);
            SessionState2 session = (SessionState2) obj;
            ProtoMessage profile = session.profile;
            AccountModelTarget<ItemGroup> profileTarget = session.groupFor(profile);

            // Sessions with no group, or with an inactive group, add no ID; a null group ID is
            // added as an empty string.
            boolean present = profileTarget.isPresent();
            if (present) {
                boolean active = profileTarget.get().isActive();
                if (active) {
                    builder.add(StringUtil.nullToEmpty(profileTarget.get().getId()));
                }
            }

            index++;
        }

        RecordsDaoImpl repo = service.app.rpcCacheDao();
        ImmutableList2 ids = builder.build();

        AppDatabase database = repo.db;
        LookupTask task = new LookupTask(repo, ids, timestamp);

        ResultFuture future = AsyncHelper.submit(AsyncHelper.selectExecutor(database, true), task);
        return future;
    }
}
