package unnamed;

/** An instance binding under the name its factories cast to. */
public final class InstanceProvider<T> extends InstanceFactory<T> {
    public InstanceProvider(T instance) {
        super(instance);
    }
}
