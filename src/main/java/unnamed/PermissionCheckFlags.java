package unnamed;

/** The permission check's allowlist flag (INSTANCE is AllowlistFlags'). */
public final class PermissionCheckFlags extends AllowlistFlags {
    private PermissionCheckFlags() {
    }
}
