package unnamed;

/** Descriptors of the designs service's file and collection methods, built on first use by their callers. */
final class GalleryDesignsGrpc {
    static volatile MethodDescriptor listFilesMethod;
    static volatile MethodDescriptor createFileMethod;
    static volatile MethodDescriptor listCollectionsMethod;

    private GalleryDesignsGrpc() {
    }
}
