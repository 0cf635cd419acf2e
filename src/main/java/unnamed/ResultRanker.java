package unnamed;

/** Ranks a lookup session's results by the scoring its config asks for. */
public final class ResultRanker {
    /** Keeps the results a ScoreFunction scored, dropping those it rejected (null). */
    public static final Predicate<RankedResult> RESULT_FILTER = result -> result != null;

    public final ParcelableRef config;

    public ResultRanker(ParcelableRef config) {
        this.config = config;
    }

    public static Scorer createScorer(ScoringParams.Weights weights) {
        return new Scorer(weights);
    }
}
