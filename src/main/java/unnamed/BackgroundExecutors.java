/*
 * Lazily wraps one fixed pool of three threads in a listening executor and returns that same
 * wrapper to every caller.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Holds a shared executor for background work. */
public final class BackgroundExecutors {
  private static final ExecutorService threadPool = Executors.newFixedThreadPool(3);
  private static ListeningExecutor cachedExecutor;

  public static ListeningExecutor getListeningExecutor() {
    // The null check and the assignment share the class lock, so concurrent first calls cannot
    // each decorate the pool.
    synchronized (BackgroundExecutors.class) {
      if (cachedExecutor == null) {
        cachedExecutor = ExecutorDecorators.decorate(threadPool);
      }
      return cachedExecutor;
    }
  }
}
