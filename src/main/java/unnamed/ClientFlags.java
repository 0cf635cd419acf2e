package unnamed;

/** On, permission changes would go to the newer client's empty result; the remote call is used. */
public final class ClientFlags {
    public static boolean isEnabled() {
        return false;
    }

    private ClientFlags() {
    }
}
