package unnamed;

/** Makes the open helper of a database from its configuration. */
public class ListenerRegistry {
    public static ResourceHandle createHelper(OpenHelperConfig config) {
        return new OpenHelperHandle(config);
    }
}
