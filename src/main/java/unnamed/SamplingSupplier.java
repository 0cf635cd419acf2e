package unnamed;

/** Supplier under the name some callers use. */
public interface SamplingSupplier<T> extends Supplier<T> {
}
