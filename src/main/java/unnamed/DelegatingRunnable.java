package unnamed;

/**
 * Runs the given query's execute() whenever it is run; it holds no other state.
 */
final class DelegatingRunnable implements Runnable {
  final SqlQuery controller;

  @Override
  public final void run() {
    controller.execute();
  }

  public DelegatingRunnable(SqlQuery controller) {
    this.controller = controller;
  }
}
