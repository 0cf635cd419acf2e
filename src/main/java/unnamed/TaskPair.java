package unnamed;

/** Supplies a pair of tasks. */
public interface TaskPair {
  /**
   * Supplies two Runnables; nothing here fixes the order they run in.
   */
  Runnable first();

  Runnable second();
}
