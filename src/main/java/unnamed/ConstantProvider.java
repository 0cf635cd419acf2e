package unnamed;

/** An instance binding under the name its factories cast to. */
public final class ConstantProvider<T> extends InstanceFactory<T> {
    public ConstantProvider(T instance) {
        super(instance);
    }
}
