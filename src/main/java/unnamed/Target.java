package unnamed;

/** Another name callers use for AccountModelTarget. */
public abstract class Target<T> extends MaybeValue<T> {
}
