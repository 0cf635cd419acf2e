package unnamed;

/** On, project updates would go to the local client's pending update; the server call is used. */
public final class ProjectFlags {
    public static boolean useLocalClient() {
        return false;
    }

    private ProjectFlags() {
    }
}
