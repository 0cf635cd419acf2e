/*
 * Scores one set of contact signals with weighted, exponentiated rules, both with and without the
 * contact-level preference, and with no rules at all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Device-contact ranking: contact-level rules alone, or all rules, with the default fallback. */
public class ContactRankingTest {

    /**
     * As the asserted sums show, each rule adds its weight times the feature's value raised to its
     * exponent.
     */
    private static FeatureWeight rule(RankingFeature feature, double weight, double exponent) {
        FeatureWeightBuilder builder = FeatureWeight.builder();
        builder.setFeature(feature);
        builder.setWeight(weight);
        builder.setExponent(exponent);
        return builder.build();
    }

    @Test
    public void contactLevelRulesScoreAloneWhenPreferred() {
        ContactSignals signals = new ContactSignals();
        signals.timesContacted = 3;
        signals.fieldTimesUsed = 4;
        ContactScorer scorer = new ContactScorer("me@example.com", hzi.o(
                rule(RankingFeature.TIMES_CONTACTED, 2, 1), rule(RankingFeature.FIELD_TIMES_USED, 1, 1)));
        // When preferred, only timesContacted counts: 2 * 3^1 = 6. When not preferred,
        // fieldTimesUsed is added: 6 + 1 * 4^1 = 10.
        assertEquals(6.0, scorer.score(signals, true), 1e-9);
        assertEquals(10.0, scorer.score(signals, false), 1e-9);

        // Without rules both sides fall back to weight 1.5, exponent 0.25: 1.5 * 16^0.25 = 3.
        signals.timesContacted = 16;
        assertEquals(3.0, new ContactScorer("me@example.com", null).score(signals, true), 1e-9);
    }
}
