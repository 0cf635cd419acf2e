/*
 * Exposes one shared SwitchingProvider constant, built with a null boolean[] argument.
 */
package unnamed;

public final class Defaults {
  public static final SwitchingProvider DEFAULT_OPTIONS =
          new SwitchingProvider((boolean[]) null);
}
