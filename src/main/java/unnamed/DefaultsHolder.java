/*
 * Holds one shared SwitchingProvider, created when the class is first initialised and reused by
 * every reader.
 */
package unnamed;

public final class DefaultsHolder {
    public static final SwitchingProvider defaultInstance = new SwitchingProvider((byte[][]) null);
}
