package unnamed;

/** Supplier under the name some callers use. */
public interface ValueSupplier<T> extends Supplier<T> {
}
