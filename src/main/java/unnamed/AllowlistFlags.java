package unnamed;

import java.util.function.Supplier;

/**
 * A metric flag source that holds an allowlist. The app reads no server flags, so each source gives
 * its default for every context. PermissionCheckFlags and VolumeSensorFlags are the same kind of
 * source.
 */
public class AllowlistFlags {
    private static final AllowlistFlags VALUES = new AllowlistFlags();
    public static final Supplier<AllowlistFlags> INSTANCE = () -> VALUES;

    public Allowlist getAllowlist(FlagContext context) {
        return Allowlist.EMPTY;
    }
}
