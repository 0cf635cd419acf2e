package unnamed;

/** Another name callers use for ImmutableSet. */
public abstract class AnnotationTypeSet<E> extends iam<E> {
}
