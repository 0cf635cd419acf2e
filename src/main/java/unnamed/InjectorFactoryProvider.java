/*
 * Supplies a new InjectorFactory2 on each get(). UploadActivityInjector keeps one per fragment
 * type and registers it in the injector map. Kinds 0, 3 and 4 map to a factory of the same kind.
 */
package unnamed;

import javax.inject.Provider;

final class InjectorFactoryProvider implements Provider {

    /**
     * As in InjectorFactory2, only the marker's static type matters: no marker gives 0, byte[] 1,
     * char[] 2, short[] 3 and int[] 4.
     */
    public InjectorFactoryProvider(UploadActivityInjector injector) {
        kind = 0;
        owner = injector;
    }

    public InjectorFactoryProvider(UploadActivityInjector injector, byte b[]) {
        kind = 1;
        owner = injector;
    }

    public InjectorFactoryProvider(UploadActivityInjector injector, char ac[]) {
        kind = 2;
        owner = injector;
    }

    public InjectorFactoryProvider(UploadActivityInjector injector, short aword0[]) {
        kind = 3;
        owner = injector;
    }

    public InjectorFactoryProvider(UploadActivityInjector injector, int ai[]) {
        kind = 4;
        owner = injector;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so two get() calls return two distinct factories.
        switch (kind) {
            case 0:
                return new InjectorFactory2(owner);
            case 1:
                // Kinds 1 and 2 cross over: the byte[] provider builds the char[] factory (UploadFragment)
                // and the char[] provider builds the byte[] factory (CollectionSelectionFragment).
                return new InjectorFactory2(owner, (char[]) null);
            case 2:
                return new InjectorFactory2(owner, (byte[]) null);
            case 3:
                return new InjectorFactory2(owner, (short[]) null);
            default:
                return new InjectorFactory2(owner, (int[]) null);
        }
    }

    private final int kind;
    final UploadActivityInjector owner;
}
