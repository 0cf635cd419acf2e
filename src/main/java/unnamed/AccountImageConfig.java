package unnamed;

/**
 * Reads what the account menu shows of an account (a DeviceOwner): its id, which is the account
 * name, its avatar and its display name.
 */
public final class AccountImageConfig {
    public static String getAccountId(Object account) {
        return ((DeviceOwner) account).accountName;
    }

    public static String getImage(Object account) {
        return ((DeviceOwner) account).avatarUrl;
    }

    public static String getDisplayInfo(Object account) {
        return ((DeviceOwner) account).displayName;
    }
}
