package unnamed;

/** Another name callers use for ImmutableSet. */
public abstract class iam<E> extends ImmutableSet<E> {
}
