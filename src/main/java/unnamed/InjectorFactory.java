/*
 * Chooses the members injector for one of three fragment types by the kind set at construction.
 * Kinds 0 and 1 return a BindingMembersInjector for VersionsDiffFragment or ProjectSearchFragment,
 * and kind 2 and any other value return a VideoViewerMembersInjector. Each createInjector call
 * constructs a new injector from the shared MainActivityInjector.
 */
package unnamed;

final class InjectorFactory implements MembersInjectorFactory {
    private final int kind;
    final MainActivityInjector component;

    @Override
    public final MembersInjector2 createInjector(Object target) {
        switch (kind) {
            case 0 :
                // The cast makes a target of the wrong type throw ClassCastException before any
                // injector is built, and each branch below does the same for its own type.
                VersionsDiffFragment injectee = ((VersionsDiffFragment) target);
                // The typed nulls select the BindingMembersInjector kind 20 overload, which
                // injects VersionsDiffFragment.
                return new BindingMembersInjector(component, ((char[]) null), ((byte[]) null));
            case 1 :
                ProjectSearchFragment injectee2 = ((ProjectSearchFragment) target);
                // The typed nulls select kind 19, which injects ProjectSearchFragment.
                return new BindingMembersInjector(component, ((byte[]) null), ((byte[]) null));
            default :
                VideoViewerFragment injectee3 = ((VideoViewerFragment) target);
                return new VideoViewerMembersInjector(component);
        }
    }

    public InjectorFactory(MainActivityInjector mainActivityInjector) {
        this.kind = 0;
        this.component = mainActivityInjector;
    }

    public InjectorFactory(MainActivityInjector mainActivityInjector, byte[] discriminator) {
        this.kind = 1;
        this.component = mainActivityInjector;
    }

    public InjectorFactory(MainActivityInjector mainActivityInjector, char[] discriminator) {
        this.kind = 2;
        this.component = mainActivityInjector;
    }
}
