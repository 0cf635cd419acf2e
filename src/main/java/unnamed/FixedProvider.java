package unnamed;

/** An instance binding under the name its factories cast to. */
public final class FixedProvider<T> extends InstanceFactory<T> {
    public FixedProvider(T instance) {
        super(instance);
    }
}
