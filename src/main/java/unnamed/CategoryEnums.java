package unnamed;

/** Descriptors of the designs service's collection and version writes, built on first use by their callers. */
final class CategoryEnums {
    static volatile MethodDescriptor CREATE_COLLECTION;
    static volatile MethodDescriptor UPDATE_COLLECTION;
    static volatile MethodDescriptor CREATE_VERSION;
    static volatile MethodDescriptor UPDATE_VERSION;

    private CategoryEnums() {
    }
}
