package unnamed;

/**
 * A generated members injector. Older injectors implement injectMembers(), newer ones inject();
 * each default hands on to the other.
 */
public interface MembersInjector2 extends ComponentInjector {
    @Override
    default void inject(Object target) {
        injectMembers(target);
    }

    default void injectMembers(Object target) {
        inject(target);
    }
}
