package unnamed;

/** Another name callers use for ImmutableList2. */
public abstract class CollectionUtils<E> extends hzi<E> {
}
