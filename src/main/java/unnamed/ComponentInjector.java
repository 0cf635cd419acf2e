package unnamed;

/** Sets the injected fields of one object. */
public interface ComponentInjector {
    void inject(Object target);
}
