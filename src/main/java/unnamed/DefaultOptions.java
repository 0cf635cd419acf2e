/*
 * Shares one SwitchingProvider built with a null int array as the empty default.
 */
package unnamed;

public final class DefaultOptions {
    public static final SwitchingProvider EMPTY_OPTIONS = new SwitchingProvider((int[]) null);
}
