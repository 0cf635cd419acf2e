package unnamed;

/**
 * Scores a merged result with a set of weights: the weighted sum of its affinity and its own score.
 * Example: weights 0.5 and 0.5 give 0.6 for affinity 0.8 and score 0.4.
 */
public final class Scorer {
    private final ScoringParams.Weights weights;

    Scorer(ScoringParams.Weights weights) {
        this.weights = weights;
    }

    public final double score(RankedResult result) {
        return weights.affinity * result.affinity + weights.score * result.containers.score;
    }
}
