package unnamed;

/** Another name callers use for AccountModelTarget. */
public abstract class MaybeValue<T> extends OptionalValue<T> {
}
