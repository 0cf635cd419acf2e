package unnamed;

import java.util.List;

/**
 * Turns the searched contacts into people results: each contact's stored proto becomes a
 * session state, in search order. A contact stored without proto bytes has no person to show and
 * is left out.
 */
final class CandidateResultFunction implements Function<List<ScoredCandidate>, ImmutableList2<SessionState2>> {
    // The service and the lookup are those of the search; the conversion needs neither.
    CandidateResultFunction(SyncService service, LookupSession request) {
    }

    @Override
    public final ImmutableList2<SessionState2> apply(List<ScoredCandidate> candidates) {
        ImmutableList.Builder<SessionState2> states = ImmutableList2.builder();
        for (ScoredCandidate candidate : candidates) {
            if (candidate.proto != null) {
                states.add(SessionState2.newBuilder().setPayload(candidate.proto).build());
            }
        }
        return ImmutableList2.copyOf(states.build());
    }
}
