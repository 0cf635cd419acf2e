/*
 * Wraps a single, unchangeable SignInFragment reference.
 */
package unnamed;

public final class ControllerHolder {
  public final SignInFragment controller;

  public ControllerHolder(SignInFragment controller) {
    this.controller = controller;
  }
}
