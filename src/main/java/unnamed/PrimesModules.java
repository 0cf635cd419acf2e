/*
 * Creates one shared SwitchingProvider at class initialization, using the constructor overload
 * that takes a float[][][].
 */
package unnamed;

public final class PrimesModules {
    public static final SwitchingProvider MODULE;

    static {
        MODULE = new SwitchingProvider((float[][][])null);
    }
}
