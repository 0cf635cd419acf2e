package unnamed;

/** A bundled value made of entries of type E. */
public interface BundleSource<E> extends BundledValue {
}
