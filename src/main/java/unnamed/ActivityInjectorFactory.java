/*
 * Builds the member injector for one of three activity-level targets, chosen by the constructor
 * overload that created the factory. createInjector's choice depends only on kind, and it hands
 * the shared ApplicationComponent to each injector it creates.
 */
package unnamed;

final class ActivityInjectorFactory implements MembersInjectorFactory {
    private final int kind;
    final ApplicationComponent component;

    @Override
    public final MembersInjector2 createInjector(Object object) {
        // Kind 0 yields an ActivityServiceInjector in its own kind 0, which injects
        // SettingsActivity; kind 2 and any other value fall to the default branch.
        switch (kind) {
            case 0 :
                return new ActivityServiceInjector(component);
            case 1 :
                return new MainActivityInjector(component, new LogTagInitializer());
            default :
                return new UploadActivityInjector(component, new LogTagInitializer());
        }
    }

    public ActivityInjectorFactory(ApplicationComponent applicationComponent) {
        this.kind = 0;
        this.component = applicationComponent;
    }

    public ActivityInjectorFactory(ApplicationComponent applicationComponent, byte[] discriminator) {
        this.kind = 1;
        this.component = applicationComponent;
    }

    public ActivityInjectorFactory(ApplicationComponent applicationComponent, char[] discriminator) {
        this.kind = 2;
        this.component = applicationComponent;
    }
}
