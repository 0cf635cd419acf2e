package unnamed;

/** An account's model for ranking device contacts; featureWeights is null when it has none. */
public final class ScoringModel {
    public final FeatureWeights featureWeights;

    public ScoringModel(FeatureWeights featureWeights) {
        this.featureWeights = featureWeights;
    }
}
