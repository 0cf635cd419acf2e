package unnamed;

import javax.inject.Provider;

/** A binding to a value fixed when the component is built; factories read it as instance. */
public class InstanceFactory<T> implements Provider<T> {
    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return instance;
    }
}
