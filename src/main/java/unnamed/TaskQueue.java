package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/** Holds tasks to be drained later. */
public final class TaskQueue {

  public final Queue<Runnable> queue = new ArrayDeque<>();
  public final Gate gate;

  public TaskQueue(Gate gate) {
    this.gate = gate;
  }

  /** Runs and removes every queued task; must be called on the main thread. */
  public final void drain() {
    ImageUtils.ensureMainThread();
    // Runs in FIFO order. Tasks queued by a running task also run before drain returns.
    while (!queue.isEmpty()) {
      queue.remove().run();
    }
  }
}
