package unnamed;

/**
 * Makes the members injector for one object of the type it is bound to. The factories name the
 * method map(), createInjector() or create(); each default hands on to the next.
 */
public interface MembersInjectorFactory {
    default ComponentInjector map(Object target) {
        return createInjector(target);
    }

    default MembersInjector2 createInjector(Object target) {
        return create(target);
    }

    default MembersInjector2 create(Object target) {
        // A factory that only implements map() returns members injectors from it too.
        return (MembersInjector2) map(target);
    }
}
