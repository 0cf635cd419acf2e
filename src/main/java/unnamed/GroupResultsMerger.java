package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Merges the per-group contact searches into one list, in group order. A contact found by several
 * groups is kept once, where it came first. Logs the search's duration (event 24), timed from
 * before the first group query was issued.
 */
final class GroupResultsMerger implements AsyncFunction<List<ImmutableList2<ScoredCandidate>>, ImmutableList2<ScoredCandidate>> {
    private final SyncService service;
    private final Duration timer;
    private final LookupSession request;

    GroupResultsMerger(SyncService service, Duration timer, LookupSession request) {
        this.service = service;
        this.timer = timer;
        this.request = request;
    }

    @Override
    public final ListenableFuture<ImmutableList2<ScoredCandidate>> apply(List<ImmutableList2<ScoredCandidate>> groups) {
        ImmutableList.Builder<ScoredCandidate> merged = ImmutableList2.builder();
        Set<Long> seen = new HashSet<>();
        for (ImmutableList2<ScoredCandidate> group : groups) {
            for (ScoredCandidate candidate : group) {
                if (seen.add(candidate.id)) {
                    merged.add(candidate);
                }
            }
        }
        EventLogging.logDurationEvent(service.eventSink, 24, timer, request.options);
        return Futures.immediateFuture(ImmutableList2.copyOf(merged.build()));
    }
}
