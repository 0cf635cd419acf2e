/*
 * Gives the ranking features a second name under an interface, so code that writes
 * ContactFeatureType.X gets the very same RankingFeature constant. Interface fields are implicitly
 * public, static and final, so comparing the two names with == holds.
 */
package unnamed;

/** The scoring model's name for RankingFeature: each constant is the feature of that name. */
interface ContactFeatureType {
    /**
     * There is one alias per feature, each under its RankingFeature name; a feature added to
     * RankingFeature needs its own line here before code can reach it by this name.
     */
    RankingFeature TIMES_CONTACTED = RankingFeature.TIMES_CONTACTED;
    RankingFeature SECONDS_SINCE_LAST_TIME_CONTACTED = RankingFeature.SECONDS_SINCE_LAST_TIME_CONTACTED;
    RankingFeature IS_SECONDARY_GOOGLE_ACCOUNT = RankingFeature.IS_SECONDARY_GOOGLE_ACCOUNT;
    RankingFeature FIELD_TIMES_USED = RankingFeature.FIELD_TIMES_USED;
    RankingFeature FIELD_SECONDS_SINCE_LAST_TIME_USED = RankingFeature.FIELD_SECONDS_SINCE_LAST_TIME_USED;
    RankingFeature IS_CONTACT_STARRED = RankingFeature.IS_CONTACT_STARRED;
    RankingFeature HAS_POSTAL_ADDRESS = RankingFeature.HAS_POSTAL_ADDRESS;
    RankingFeature HAS_NICKNAME = RankingFeature.HAS_NICKNAME;
    RankingFeature HAS_BIRTHDAY = RankingFeature.HAS_BIRTHDAY;
    RankingFeature HAS_CUSTOM_RINGTONE = RankingFeature.HAS_CUSTOM_RINGTONE;
    RankingFeature HAS_AVATAR = RankingFeature.HAS_AVATAR;
    RankingFeature IS_SENT_TO_VOICEMAIL = RankingFeature.IS_SENT_TO_VOICEMAIL;
    RankingFeature IS_PINNED = RankingFeature.IS_PINNED;
    RankingFeature PINNED_POSITION = RankingFeature.PINNED_POSITION;
    RankingFeature NUM_COMMUNICATION_CHANNELS = RankingFeature.NUM_COMMUNICATION_CHANNELS;
    RankingFeature NUM_RAW_CONTACTS = RankingFeature.NUM_RAW_CONTACTS;
    RankingFeature FIELD_IS_PRIMARY = RankingFeature.FIELD_IS_PRIMARY;
    RankingFeature FIELD_IS_SUPER_PRIMARY = RankingFeature.FIELD_IS_SUPER_PRIMARY;
}
