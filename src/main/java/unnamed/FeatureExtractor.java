/*
 * Reads one ranking feature from a contact's signals as a double, chosen by an integer kind fixed
 * at construction. Each static instance is the scorer that ContactScorer registers for one
 * RankingFeature. Booleans and nullable integers go through ContactScorer's helpers, so null
 * counts as 0.0. The two elapsed-time kinds subtract the signal timestamp from the context's fixed
 * current time.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

final class FeatureExtractor implements FeatureScorer {
    static final FeatureScorer timesContactedFeature = new FeatureExtractor(1);
    static final FeatureScorer isSentToVoicemailFeature = new FeatureExtractor(2);
    static final FeatureScorer isPinnedFeature = new FeatureExtractor(3);
    static final FeatureScorer pinnedPositionFeature = new FeatureExtractor(4);
    static final FeatureScorer numCommunicationChannelsFeature = new FeatureExtractor(5);
    static final FeatureScorer numRawContactsFeature = new FeatureExtractor(6);
    static final FeatureScorer fieldIsPrimaryFeature = new FeatureExtractor(7);
    static final FeatureScorer fieldIsSuperPrimaryFeature = new FeatureExtractor(8);
    static final FeatureScorer secondsSinceLastContactedFeature = new FeatureExtractor(9);
    static final FeatureScorer isSecondaryGoogleAccountFeature = new FeatureExtractor(10);
    static final FeatureScorer fieldTimesUsedFeature = new FeatureExtractor(11);
    static final FeatureScorer fieldSecondsSinceLastUsedFeature = new FeatureExtractor(12);
    static final FeatureScorer isStarredFeature = new FeatureExtractor(13);
    static final FeatureScorer hasPostalAddressFeature = new FeatureExtractor(14);
    static final FeatureScorer hasNicknameFeature = new FeatureExtractor(15);
    static final FeatureScorer hasBirthdayFeature = new FeatureExtractor(16);
    /**
     * The only instance built with the no-arg constructor, which sets kind 0.
     */
    static final FeatureScorer hasAvatarFeature = new FeatureExtractor();
    static final FeatureScorer hasCustomRingtoneFeature = new FeatureExtractor(17);
    private final int kind;

    private FeatureExtractor(int v) {
        this.kind = v;
    }

    private FeatureExtractor() {
        this.kind = 0;
    }

    @Override
    public final double score(ContactSignals features, SideInputKey scoringContext) {
        switch (this.kind) {
            case 0:
                return ContactScorer.booleanToDouble(features.hasAvatar);
            case 1:
                return features.timesContacted;
            case 2:
                return ContactScorer.booleanToDouble(features.sentToVoicemail);
            case 3:
                return ContactScorer.booleanToDouble(features.pinned);
            case 4:
                return ContactScorer.integerToDouble(features.pinnedPosition);
            case 5:
                return ContactScorer.integerToDouble(features.numCommunicationChannels);
            case 6:
                return ContactScorer.integerToDouble(features.numRawContacts);
            case 7:
                return ContactScorer.booleanToDouble(features.fieldIsPrimary);
            case 8:
                return ContactScorer.booleanToDouble(features.fieldIsSuperPrimary);
            case 9:
                // Truncates to whole seconds: now at 10,000 ms and a last contact at 4,500 ms give
                // 5,500 ms, or 5.0.
                return (double) TimeUnit.MILLISECONDS.toSeconds(
                        scoringContext.currentTimeMillis - features.lastTimeContactedMillis);
            case 10:
                // A Google account other than the one being scored for.
                return "com.google".equals(features.accountType)
                        && !scoringContext.accountName.equals(features.accountName) ? 1.0d : 0.0d;
            case 11:
                return features.fieldTimesUsed;
            case 12:
                return (double) TimeUnit.MILLISECONDS.toSeconds(
                        scoringContext.currentTimeMillis - features.fieldLastTimeUsedMillis);
            case 13:
                return ContactScorer.booleanToDouble(features.starred);
            case 14:
                return ContactScorer.booleanToDouble(features.hasPostalAddress);
            case 15:
                return ContactScorer.booleanToDouble(features.hasNickname);
            case 16:
                return ContactScorer.booleanToDouble(features.hasBirthday);
            // Kind 17 lands here, as would any kind outside 0 to 16.
            default:
                return ContactScorer.booleanToDouble(features.hasCustomRingtone);
        }
    }
}
