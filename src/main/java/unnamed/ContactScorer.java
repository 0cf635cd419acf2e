/*
 * Scores a contact as a sum over rules of weight times the feature value raised to the rule's
 * exponent. The constructor splits the rules into contact-level (primary) and field-level
 * (secondary) lists. An empty list falls back to a single times-contacted or field-times-used
 * rule. score looks up each rule's feature in the static extractor map and passes it the signals
 * plus a context holding the construction time and account name, so time-based features measure
 * against that fixed instant.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ContactScorer {
    /**
     * One scorer per RankingFeature; score fetches from it by each rule's feature.
     */
    private static final Map<RankingFeature, FeatureScorer> extractors;
    private hzi<FeatureWeight> primaryRules;
    private final SideInputKey scoringContext;
    private hzi<FeatureWeight> secondaryRules;
    /**
     * Both defaults use weight 1.5 and exponent 0.25, so 16 contacts give 1.5 × 16^0.25 = 1.5 × 2
     * = 3.0.
     */
    private static final hzi<FeatureWeight> timesContactedRules;
    private static final hzi<FeatureWeight> fieldTimesUsedRules;
    public static final int DEFAULT_INDEX = 0;

    static {
        hzk propertiesBuilder = hzo.h();
        propertiesBuilder.c(RankingFeature.TIMES_CONTACTED, FeatureExtractor.timesContactedFeature);
        propertiesBuilder.c(RankingFeature.SECONDS_SINCE_LAST_TIME_CONTACTED, FeatureExtractor.secondsSinceLastContactedFeature);
        propertiesBuilder.c(RankingFeature.IS_SECONDARY_GOOGLE_ACCOUNT, FeatureExtractor.isSecondaryGoogleAccountFeature);
        propertiesBuilder.c(RankingFeature.FIELD_TIMES_USED, FeatureExtractor.fieldTimesUsedFeature);
        propertiesBuilder.c(RankingFeature.FIELD_SECONDS_SINCE_LAST_TIME_USED, FeatureExtractor.fieldSecondsSinceLastUsedFeature);
        propertiesBuilder.c(RankingFeature.IS_CONTACT_STARRED, FeatureExtractor.isStarredFeature);
        propertiesBuilder.c(RankingFeature.HAS_POSTAL_ADDRESS, FeatureExtractor.hasPostalAddressFeature);
        propertiesBuilder.c(RankingFeature.HAS_NICKNAME, FeatureExtractor.hasNicknameFeature);
        propertiesBuilder.c(RankingFeature.HAS_BIRTHDAY, FeatureExtractor.hasBirthdayFeature);
        propertiesBuilder.c(RankingFeature.HAS_CUSTOM_RINGTONE, FeatureExtractor.hasCustomRingtoneFeature);
        propertiesBuilder.c(RankingFeature.HAS_AVATAR, FeatureExtractor.hasAvatarFeature);
        propertiesBuilder.c(RankingFeature.IS_SENT_TO_VOICEMAIL, FeatureExtractor.isSentToVoicemailFeature);
        propertiesBuilder.c(RankingFeature.IS_PINNED, FeatureExtractor.isPinnedFeature);
        propertiesBuilder.c(RankingFeature.PINNED_POSITION, FeatureExtractor.pinnedPositionFeature);
        propertiesBuilder.c(RankingFeature.NUM_COMMUNICATION_CHANNELS, FeatureExtractor.numCommunicationChannelsFeature);
        propertiesBuilder.c(RankingFeature.NUM_RAW_CONTACTS, FeatureExtractor.numRawContactsFeature);
        propertiesBuilder.c(RankingFeature.FIELD_IS_PRIMARY, FeatureExtractor.fieldIsPrimaryFeature);
        propertiesBuilder.c(RankingFeature.FIELD_IS_SUPER_PRIMARY, FeatureExtractor.fieldIsSuperPrimaryFeature);

        extractors = propertiesBuilder.a();

        FeatureWeightBuilder ruleBuilder = FeatureWeight.builder();
        ruleBuilder.setFeature(RankingFeature.TIMES_CONTACTED);
        ruleBuilder.setWeight(1.5d);
        ruleBuilder.setExponent(0.25d);
        timesContactedRules = hzi.k(ruleBuilder.build());

        ruleBuilder = FeatureWeight.builder();
        ruleBuilder.setFeature(RankingFeature.FIELD_TIMES_USED);
        ruleBuilder.setWeight(1.5d);
        ruleBuilder.setExponent(0.25d);
        fieldTimesUsedRules = hzi.k(ruleBuilder.build());
    }

    /**
     * A null or empty list uses both defaults. A list with only contact-level rules still gets the
     * field-times-used default as its secondary list, and the reverse also holds.
     */
    public ContactScorer(String accountName, hzi<FeatureWeight> rules) {
        long now = System.currentTimeMillis();
        if (rules == null || rules.isEmpty()) {
            this.primaryRules = timesContactedRules;
            this.secondaryRules = fieldTimesUsedRules;
        } else {
            hzd<FeatureWeight> primaryBuilder = hzi.y();
            hzd<FeatureWeight> secondaryBuilder = hzi.y();
            for (int i = 0, size = rules.size(); i < size; i++) {
                FeatureWeight rule = rules.get(i);
                if (rule.feature.isContactLevel) {
                    primaryBuilder.g(rule);
                } else {
                    secondaryBuilder.g(rule);
                }
            }
            this.primaryRules = primaryBuilder.f();
            if (this.primaryRules.isEmpty()) {
                this.primaryRules = timesContactedRules;
            }
            this.secondaryRules = secondaryBuilder.f();
            if (this.secondaryRules.isEmpty()) {
                this.secondaryRules = fieldTimesUsedRules;
            }
        }
        // The time is taken at the start of construction, so every later score measures elapsed
        // seconds from that same instant, not from when score runs.
        this.scoringContext = new SideInputKey(now, accountName);
    }

    /**
     * Null and false both give 0.0, so a missing flag scores as absent.
     */
    public static double booleanToDouble(Boolean v) {
        return Boolean.TRUE.equals(v) ? 1.0d : 0.0d;
    }

    /**
     * Null gives 0.0, which score then treats as adding nothing.
     */
    public static double integerToDouble(Integer v) {
        if (v == null) {
            return 0.0d;
        }
        return v.doubleValue();
    }

    public final double score(ContactSignals features, boolean preferPrimaryFields) {
        List<FeatureWeight> rules;
        // With preferPrimaryFields only contact-level rules count. Otherwise primary and secondary
        // rules are joined into a new list on each call, primary first.
        if (preferPrimaryFields) {
            rules = this.primaryRules;
        } else {
            hzd<FeatureWeight> rulesBuilder = hzi.y();
            rulesBuilder.i(this.primaryRules);
            rulesBuilder.i(this.secondaryRules);
            rules = rulesBuilder.f();
        }
        double score = 0.0d;
        for (int i = 0, size = rules.size(); i < size; i++) {
            FeatureWeight rule = rules.get(i);
            double featureScore = extractors.get(rule.feature).score(
                    features, this.scoringContext);
            double exponent = 0.0d;
            // A zero feature adds nothing. Skipping pow here also avoids pow(0, 0) = 1, or an
            // infinite result, when a rule's exponent is zero or negative.
            if (featureScore != 0.0d) {
                exponent = rule.weight * Math.pow(featureScore, rule.exponent);
            }
            score += exponent;
        }
        return score;
    }
}
