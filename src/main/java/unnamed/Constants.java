/*
 * Holds one shared SwitchingProvider, built with a null array argument, under the name
 * PLACEHOLDER.
 */
package unnamed;

public final class Constants {
  public static final SwitchingProvider PLACEHOLDER = new SwitchingProvider((char[][][]) null);
}
