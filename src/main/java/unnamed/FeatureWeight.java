package unnamed;

/**
 * One ranking rule: a feature's value v adds weight * v^exponent to a contact's score.
 */
public final class FeatureWeight {
    public final RankingFeature feature;
    public final double weight;
    public final double exponent;

    FeatureWeight(RankingFeature feature, double weight, double exponent) {
        this.feature = feature;
        this.weight = weight;
        this.exponent = exponent;
    }

    public static FeatureWeightBuilder builder() {
        return new FeatureWeightBuilder();
    }
}
