package unnamed;

/** Another name callers use for AccountModelTarget. */
public abstract class hvk<T> extends AccountModelTarget<T> {
}
