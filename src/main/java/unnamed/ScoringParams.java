package unnamed;

/**
 * How a lookup session scores its merged results: one set of weights for an empty query (people
 * are ranked by affinity alone) and one for a typed query (how well the person's best field
 * matched counts too).
 */
public final class ScoringParams {
    /** The weights used when a config carries none. */
    public static final ScoringParams DEFAULT =
            new ScoringParams(new Weights(1.0, 0.0), new Weights(0.5, 0.5));

    public final Weights emptyQueryWeights;
    public final Weights queryWeights;

    public ScoringParams(Weights emptyQueryWeights, Weights queryWeights) {
        this.emptyQueryWeights = emptyQueryWeights;
        this.queryWeights = queryWeights;
    }

    /** The weight of a result's affinity and of its own (best field) score in its final score. */
    public static final class Weights {
        public final double affinity;
        public final double score;

        public Weights(double affinity, double score) {
            this.affinity = affinity;
            this.score = score;
        }
    }
}
