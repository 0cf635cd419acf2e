package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Gives a merged result its final score as its affinity, as a new result. A result on one of the
 * account's own entries (the user themself) gives null, which ResultRanker.RESULT_FILTER drops.
 */
final class ScoreFunction implements Function<RankedResult, RankedResult> {
    private final Scorer scorer;
    private final Set<String> ownKeys = new HashSet<>();

    ScoreFunction(Scorer scorer, ConfigParcelable account) {
        this.scorer = scorer;
        for (ParcelableEntry entry : account.entries) {
            ownKeys.add(entry.key().toString());
        }
    }

    @Override
    public final RankedResult apply(RankedResult result) {
        for (ResultItem field : result.getFields()) {
            if (ownKeys.contains(field.key)) {
                return null;
            }
        }
        RankedResultBuilder builder = RankedResultBuilder.newBuilder();
        builder.copyFrom(result);
        builder.affinity = scorer.score(result);
        return builder.build();
    }
}
