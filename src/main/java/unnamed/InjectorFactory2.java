/*
 * Turns a fragment instance into a new FieldInjector of the same kind, because both classes map
 * marker types to kinds in the same way. The fragment passed to create is only cast, which checks
 * its type, and is not stored; the returned injector receives only the owner.
 */
package unnamed;

final class InjectorFactory2 implements MembersInjectorFactory {

    /**
     * The marker only picks the overload and its value is ignored: no marker gives kind 0, byte[]
     * 1, char[] 2, short[] 3 and int[] 4.
     */
    public InjectorFactory2(UploadActivityInjector injector) {
        kind = 0;
        owner = injector;
    }

    public InjectorFactory2(UploadActivityInjector injector, byte b[]) {
        kind = 1;
        owner = injector;
    }

    public InjectorFactory2(UploadActivityInjector injector, char ac[]) {
        kind = 2;
        owner = injector;
    }

    public InjectorFactory2(UploadActivityInjector injector, short aword0[]) {
        kind = 3;
        owner = injector;
    }

    public InjectorFactory2(UploadActivityInjector injector, int ai[]) {
        kind = 4;
        owner = injector;
    }

    @Override
    public final MembersInjector2 create(Object obj) {
        switch (kind) {
            case 0: {
                ProjectSelectionFragment instance1 = (ProjectSelectionFragment) obj;
                // For example, create(projectSelectionFragment) on kind 0 returns a kind-0
                // FieldInjector, and passing any other fragment class throws ClassCastException at
                // the cast.
                return new FieldInjector(owner);
            }
            case 1: {
                CollectionSelectionFragment instance2 = (CollectionSelectionFragment) obj;
                return new FieldInjector(owner, (byte[]) null);
            }
            case 2: {
                UploadFragment uploadFragment = (UploadFragment) obj;
                return new FieldInjector(owner, (char[]) null);
            }
            case 3: {
                UploadDialogFragment uploadDialogFragment = (UploadDialogFragment) obj;
                return new FieldInjector(owner, (short[]) null);
            }
            default: {
                ProjectNamingFragment projectNamingFragment = (ProjectNamingFragment) obj;
                return new FieldInjector(owner, (int[]) null);
            }
        }
    }

    private final int kind;
    final UploadActivityInjector owner;
}
