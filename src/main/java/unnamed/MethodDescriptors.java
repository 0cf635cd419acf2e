package unnamed;

/** Descriptors of the designs and comments services' methods, built on first use by their callers. */
final class MethodDescriptors {
    static volatile MethodDescriptor getCollectionMethod;
    static volatile MethodDescriptor deleteCollectionMethod;
    static volatile MethodDescriptor getVersionMethod;
    static volatile MethodDescriptor deleteFileMethod;
    static volatile MethodDescriptor listFlowsMethod;
    static volatile MethodDescriptor lookupByLegacyNameMethod;
    static volatile MethodDescriptor startUploadMethod;
    static volatile MethodDescriptor getFile;
    static volatile MethodDescriptor listVersions;

    private MethodDescriptors() {
    }

    /**
     * The kind of a legacy-name lookup's resource type: the number plus two (4 collection,
     * 5 version, 6 file), 0 for a number this client doesn't know.
     */
    static int typeOf(int number) {
        return number >= 0 && number <= 4 ? number + 2 : 0;
    }
}
