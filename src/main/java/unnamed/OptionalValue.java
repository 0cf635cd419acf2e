package unnamed;

/** Another name callers use for AccountModelTarget. */
public abstract class OptionalValue<T> extends Optional<T> {
}
