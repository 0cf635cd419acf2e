package unnamed;

/** The volume sensor's allowlist flag (INSTANCE is AllowlistFlags'). */
public final class VolumeSensorFlags extends AllowlistFlags {
    private VolumeSensorFlags() {
    }
}
