package unnamed;

/** Another name callers use for ImmutableList2. */
public abstract class ImmutableItemList<E> extends ImmutableList<E> {
}
