package unnamed;

/**
 * What ProtoEventEncoder stamps on every event: who is asking, the device type, the entries and
 * contact type of the client, and the version and resolution codes per event category (0 primary,
 * else secondary) and form (single or multi item); compat versions apply when every item is compat.
 */
public final class EncoderConfig {
    public final ClientAppInfo clientInfo;
    public final int deviceType;
    // The client's platform, 1-based (EventRecorder2 logs it in MainConfig.revision).
    public final int platformId;
    public final EntrySource endpointSource;
    public final ContactTypeSource contactSettings;
    public final int primaryResolution;
    public final int secondaryResolution;
    public final int primarySingleVersion;
    public final int primaryMultiVersion;
    public final int secondarySingleVersion;
    public final int secondaryMultiVersion;
    public final int compatSingleVersion;
    public final int compatMultiVersion;

    public EncoderConfig(ClientAppInfo clientInfo, int deviceType, int platformId,
            EntrySource endpointSource, ContactTypeSource contactSettings, int primaryResolution,
            int secondaryResolution,
            int primarySingleVersion, int primaryMultiVersion, int secondarySingleVersion,
            int secondaryMultiVersion, int compatSingleVersion, int compatMultiVersion) {
        this.clientInfo = clientInfo;
        this.deviceType = deviceType;
        this.platformId = platformId;
        this.endpointSource = endpointSource;
        this.contactSettings = contactSettings;
        this.primaryResolution = primaryResolution;
        this.secondaryResolution = secondaryResolution;
        this.primarySingleVersion = primarySingleVersion;
        this.primaryMultiVersion = primaryMultiVersion;
        this.secondarySingleVersion = secondarySingleVersion;
        this.secondaryMultiVersion = secondaryMultiVersion;
        this.compatSingleVersion = compatSingleVersion;
        this.compatMultiVersion = compatMultiVersion;
    }
}
