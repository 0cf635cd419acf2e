package unnamed;

/** Measurement labels format their lengths as ValueFormatter does. */
public final class Formatter {
    public static String format(DeviceUnits units, float value, float scale, boolean withUnit) {
        return ValueFormatter.format(units, value, scale, withUnit);
    }

    private Formatter() {
    }
}
