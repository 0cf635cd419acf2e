package unnamed;

/**
 * Turns a people-stack Lookup answer into a LookupResponse stamped with the times its call
 * recorded in metadata. (ResponseConvertFunction does the same for the people service's answers;
 * this one stays apart so the Lookup path doesn't wait on LicenseProtoMapper.)
 */
public final class MetadataCapture implements hvb {
    private final CallMetadata metadata;

    /** The marker is never read; it names the Lookup answer. */
    public MetadataCapture(CallMetadata metadata, boolean[] unused) {
        this.metadata = metadata;
    }

    @Override
    public final Object apply(Object answer) {
        return new LookupResponse((ProfileFieldList) answer, metadata.createTimeRange());
    }
}
