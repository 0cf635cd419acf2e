package unnamed;

/**
 * Wraps the searched people in the synced-contacts source's batch: kind 2, flags 2, with a status
 * saying whether the lookup waited for its sync (the search's input, a ResultState).
 */
final class SearchResultFunction implements AsyncFunction<ImmutableList2<SessionState2>, ResultBatch> {
    private final ResultState state;

    SearchResultFunction(SyncService service, ResultState state) {
        this.state = state;
    }

    @Override
    public final ListenableFuture<ResultBatch> apply(ImmutableList2<SessionState2> people) {
        ResultBatchBuilder batch = ResultBatch.newBuilder();
        batch.setItems(people);
        batch.kind = 2;
        batch.flags = 2;
        // The same status the batches of waited-for results carry (ValueMapper kind 16), with the
        // reason this lookup's wait gives.
        ResultStatusBuilder status = ResultStatus.newBuilder();
        status.code = 5;
        status.setReason(state == ResultState.WAITED_FOR_RESULTS ? StatusReason.WAITED_FOR_RESULTS : StatusReason.DID_NOT_WAIT_FOR_RESULTS);
        status.count = 1;
        batch.source = status.build();
        return Futures.immediateFuture(batch.build());
    }
}
