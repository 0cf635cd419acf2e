package unnamed;

/**
 * Wire numbers of the model's feature types: 0 is unspecified, 1 to 18 are the RankingFeatures in
 * declaration order.
 */
final class FeatureTypes {
    /** The number's 1-based case (number + 1), or 0 for a number this client does not know. */
    static int forNumber(int number) {
        return number >= 0 && number <= RankingFeature.values().length ? number + 1 : 0;
    }

    private FeatureTypes() {
    }
}
