package unnamed;

/**
 * Scores one session candidate against a shared time and account side input.
 */
interface FeatureScorer
{
    double score(final ContactSignals candidate, final SideInputKey sideInput);
}
