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
}
