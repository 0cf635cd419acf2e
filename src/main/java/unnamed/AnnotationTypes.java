package unnamed;

/**
 * The annotation type the metrics add to their annotation-type set while its flag is on
 * (CoreModuleFactory kind 9); an absent or false flag leaves the set empty.
 */
public final class AnnotationTypes {
    private AnnotationTypes() {
    }

    public static AnnotationTypes create() {
        return new AnnotationTypes();
    }
}
