package unnamed;

/** Another name callers use for AccountModelTarget. */
public abstract class Optional<T> extends hvk<T> {
}
