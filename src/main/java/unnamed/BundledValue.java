package unnamed;

/** The value a ProviderBundle hands on. */
public interface BundledValue {
}
