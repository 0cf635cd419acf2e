/*
 * Holds one shared SwitchingProvider; the short[] marker selects id 3, which creates a scheduled
 * thread pool on each get().
 */
package unnamed;

final class ShortProviderHolder {
    public static final SwitchingProvider provider = new SwitchingProvider((short[]) null);
}
