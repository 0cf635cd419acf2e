/*
 * Gathers a feature, weight and exponent through setters in any order; build copies the current
 * values into a new FeatureWeight, so later setter calls leave weights already built unchanged. An
 * unset feature stays null.
 */
package unnamed;

/** Collects the parts of a FeatureWeight; weight and exponent default to 0. */
public final class FeatureWeightBuilder {
    private RankingFeature feature;
    private double weight;
    private double exponent;

    public final void setFeature(RankingFeature feature) {
        this.feature = feature;
    }

    public final void setWeight(double weight) {
        this.weight = weight;
    }

    public final void setExponent(double exponent) {
        this.exponent = exponent;
    }

    public final FeatureWeight build() {
        return new FeatureWeight(feature, weight, exponent);
    }
}
