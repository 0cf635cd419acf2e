package unnamed;

/**
 * What the device knows about a contact and one of its fields, read from the contacts provider;
 * FeatureExtractor turns each signal into a ranking feature. Null means "not known" and scores 0.
 */
public final class ContactSignals {
    public String accountName;
    public String accountType;
    public Boolean hasAvatar;
    public Boolean sentToVoicemail;
    public Boolean pinned;
    public Boolean starred;
    public Boolean hasPostalAddress;
    public Boolean hasNickname;
    public Boolean hasBirthday;
    public Boolean hasCustomRingtone;
    public Boolean fieldIsPrimary;
    public Boolean fieldIsSuperPrimary;
    public Integer pinnedPosition;
    public Integer numCommunicationChannels;
    public Integer numRawContacts;
    public int timesContacted;
    public long lastTimeContactedMillis;
    public int fieldTimesUsed;
    public long fieldLastTimeUsedMillis;
}
