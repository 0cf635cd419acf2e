package unnamed;

/**
 * Builds the members injector of one object: the object is seeded first, then build() makes the
 * injector for it.
 */
public abstract class ApplicationModule implements MembersInjectorFactory {
    public abstract MembersInjector2 build();

    public abstract void seedInstance(Object instance);

    @Override
    public final MembersInjector2 create(Object target) {
        seedInstance(target);
        return build();
    }
}
