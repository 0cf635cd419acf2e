package unnamed;

/** An instance binding under the name its factories cast to. */
public final class FixedInstanceProvider<T> extends InstanceFactory<T> {
    public FixedInstanceProvider(T instance) {
        super(instance);
    }
}
