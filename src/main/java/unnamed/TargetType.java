/*
 * Fixed set of target kinds, resolvable from their exact constant name.
 */
package unnamed;

public enum TargetType {
    GROUP,
    EMAIL,
    PHONE,
    IN_APP_NOTIFICATION_TARGET,
    IN_APP_EMAIL,
    IN_APP_PHONE,
    IN_APP_GAIA,
    PROFILE_ID;

    /**
     * Unknown names throw IllegalArgumentException.
     */
    public static TargetType fromName(String str) {
        return (TargetType) Enum.valueOf(TargetType.class, str);
    }
}
