package unnamed;

/**
 * Converts a people answer, stamped with the times its call recorded in metadata. The marker
 * argument picks the answer: none a GetPeople answer, char[] a ListPeopleByKnownId answer,
 * short[] a ranked-targets answer.
 */
public final class ResponseConvertFunction implements hvb {
    private final int kind;
    private final CallMetadata metadata;

    public ResponseConvertFunction(CallMetadata metadata) {
        this.kind = 0;
        this.metadata = metadata;
    }

    public ResponseConvertFunction(CallMetadata metadata, char[] unused) {
        this.kind = 1;
        this.metadata = metadata;
    }

    public ResponseConvertFunction(CallMetadata metadata, short[] unused) {
        this.kind = 2;
        this.metadata = metadata;
    }

    @Override
    public final Object apply(Object answer) {
        switch (kind) {
            case 0:
                return LicenseProtoMapper.buildEntryBundle((FieldValueList) answer, metadata);
            case 1:
                return LicenseProtoMapper.buildLibraryIndex((AutocompleteSourceList) answer, metadata);
            default:
                return LicenseProtoMapper.buildFileEntries((SourceSearchResult) answer, metadata);
        }
    }
}
