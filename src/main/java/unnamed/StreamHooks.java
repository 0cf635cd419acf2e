package unnamed;

/** The point where a built stream would pass through assembly hooks; the app installs none. */
final class StreamHooks {
    private StreamHooks() {}

    static void onAssembly() {}
}
