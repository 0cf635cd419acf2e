package unnamed;

/** Binds a bundle source as the bundled value. */
public final class ProviderBundle {
    public final BundledValue value;

    public ProviderBundle(BundleSource<?> source) {
        this.value = source;
    }
}
