package unnamed;

/** Descriptors of the MaterialGallery (V1) service's methods, built on first use by their callers. */
final class MaterialGalleryMethods {
    static volatile MethodDescriptor LIST_PROJECTS_METHOD;
    static volatile MethodDescriptor UPDATE_PROJECT_METHOD;
    static volatile MethodDescriptor changeProjectOwnerMethod;
    static volatile MethodDescriptor checkPermissionsMethod;
    static volatile MethodDescriptor createCollaboratorMethod;
    static volatile MethodDescriptor updateCollaboratorMethod;
    static volatile MethodDescriptor visitProjectMethod;

    private MaterialGalleryMethods() {
    }
}
