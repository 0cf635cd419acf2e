/*
 * Adapts a SqlStatement to Runnable, so running it calls the statement's execute method.
 */
package unnamed;

final class DelegatingRunnable implements Runnable {
  final SqlStatement controller;

  @Override
  public final void run() {
    controller.execute();
  }

  public DelegatingRunnable(SqlStatement controller) {
    this.controller = controller;
  }
}
