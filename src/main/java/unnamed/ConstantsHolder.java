/*
 * Holds one shared SwitchingProvider, DEFAULT_SCALE, created once when the class loads.
 */
package unnamed;

public final class ConstantsHolder {

    public static final SwitchingProvider DEFAULT_SCALE = new SwitchingProvider((float[]) null);
}
