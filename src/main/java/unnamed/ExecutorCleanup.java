/*
 * Runnable whose behavior is fixed by the constructor overload that builds it; the array argument
 * is ignored and only selects a mode. Modes 0, 1, 2, 4 and 5 do nothing, and mode 3 throws
 * IllegalStateException. Mode 6, from the float[] constructor, reaches the default branch, which
 * purges the executors registered in ExecutorRegistry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Runnables chosen by constructor overload; one of them purges the registered executors. */
public final class ExecutorCleanup implements Runnable {
  /**
   * Casting null to an array type picks the overload, so the cast alone decides each constant's
   * mode.
   */
  public static final Runnable INVALID_SPAN_END = new ExecutorCleanup((short[]) null);
  public static final Runnable CHAR_NO_OP = new ExecutorCleanup((char[]) null);
  public static final Runnable BYTE_NO_OP = new ExecutorCleanup((byte[]) null);
  public static final Runnable NO_OP = new ExecutorCleanup();
  private final int mode;

  private ExecutorCleanup() {
    this.mode = 0;
  }

  private ExecutorCleanup(byte[] b) {
    this.mode = 1;
  }

  private ExecutorCleanup(char[] b) {
    this.mode = 2;
  }

  public ExecutorCleanup(float[] b) {
    this.mode = 6;
  }

  public ExecutorCleanup(int[] b) {
    this.mode = 4;
  }

  private ExecutorCleanup(short[] b) {
    this.mode = 3;
  }

  public ExecutorCleanup(boolean[] b) {
    this.mode = 5;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        return;
      case 1:
      case 2:
        return;
      case 3:
        throw new IllegalStateException("Span was closed by an invalid call to SpanEndSignal.run()");
      case 4:
      case 5:
        return;
      default:
        {
          // Drops executors that were shut down and purges the rest.
          List<ScheduledThreadPoolExecutor> executors =
              new ArrayList<>(ExecutorRegistry.executors.keySet());
          int length = executors.size();
          for (int i = 0; i < length; i++) {
            ScheduledThreadPoolExecutor executor = executors.get(i);
            if (executor.isShutdown()) {
              ExecutorRegistry.executors.remove(executor);
            } else {
              // purge removes cancelled tasks from a live executor's work queue.
              executor.purge();
            }
          }
          return;
        }
    }
  }
}
