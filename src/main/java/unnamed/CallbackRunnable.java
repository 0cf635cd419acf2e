/*
 * Wraps a task so its owning SerialExecutor moves on to the next task when this one ends, even if
 * the task throws.
 */
package unnamed;

final class CallbackRunnable implements Runnable {

  final Runnable runnable;
  final SerialExecutor owner;

  public CallbackRunnable(SerialExecutor owner, Runnable runnable) {
    this.owner = owner;
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    try {
      this.runnable.run();
    } finally {
      this.owner.runNext();
    }
  }
}
