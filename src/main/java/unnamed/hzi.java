package unnamed;

/** Another name callers use for ImmutableList2. */
public abstract class hzi<E> extends ImmutableList2<E> {
}
