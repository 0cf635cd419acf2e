/*
 * Formats a float through ValueFormatter with the stored DeviceUnits and scale, passing false as
 * the last argument. format does not use resources.
 */
package unnamed;

import android.content.res.Resources;

public final class UnitFormatter {
    public final Resources resources;
    public final DeviceUnits config;
    private final float scale;

    public final String format(float value) {
        return ValueFormatter.format(this.config, value, this.scale, false);
    }

    public UnitFormatter(Resources resources, DeviceUnits config, float scale) {
        this.resources = resources;
        this.config = config;
        this.scale = scale;
    }
}
