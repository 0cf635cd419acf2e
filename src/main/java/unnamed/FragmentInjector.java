package unnamed;

/** Injects a screen as it attaches, through the injector of its parent screen or activity. */
public final class FragmentInjector {
    private FragmentInjector() {
    }

    public static void inject(ActivityFragment fragment) {
        Injector.inject(fragment);
    }
}
