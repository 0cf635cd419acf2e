/*
 * Holds one shared SwitchingProvider; the char[] marker selects id 2, which creates a fixed thread
 * pool on each get().
 */
package unnamed;

final class CharProviderHolder {
    public static final SwitchingProvider provider = new SwitchingProvider((char[]) null);
}
