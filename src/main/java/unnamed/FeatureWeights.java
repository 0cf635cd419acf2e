package unnamed;

import java.util.List;

/** The weighted features of a ScoringModel, in the model's order. */
public final class FeatureWeights {
    public final List<Weight> weights;

    public FeatureWeights(List<Weight> weights) {
        this.weights = weights;
    }

    /**
     * One model entry: type is the feature's wire number (see FeatureTypes), offset the exponent
     * applied to the feature's value.
     */
    public static final class Weight {
        public final int type;
        public final double weight;
        public final double offset;

        public Weight(int type, double weight, double offset) {
            this.type = type;
            this.weight = weight;
            this.offset = offset;
        }
    }
}
