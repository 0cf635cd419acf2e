package unnamed;

/** Descriptors of the projects and people methods, built on first use by their callers. */
final class GalleryMethods {
    static volatile MethodDescriptor getProjectMethod;
    static volatile MethodDescriptor deleteProjectMethod;
    static volatile MethodDescriptor createProjectMethod;
    static volatile MethodDescriptor listCollaboratorsMethod;
    static volatile MethodDescriptor deleteCollaboratorMethod;
    static volatile MethodDescriptor listLinksMethod;
    static volatile MethodDescriptor getPersonMethod;

    private GalleryMethods() {
    }
}
