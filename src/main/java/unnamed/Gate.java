package unnamed;

/** Gate for running tasks on a TaskQueue */
public interface Gate {
  /**
   * Reports whether the gate now lets tasks run on its TaskQueue.
   */
  boolean isOpen();
}
