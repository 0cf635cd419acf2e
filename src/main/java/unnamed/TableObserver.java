package unnamed;

import java.util.Set;

/**
 * A table observer bound to a {@link CursorListQuery}.
 */
public final class TableObserver extends ThreadUtils {

  final CursorListQuery database;

  /**
   * Creates an observer that notifies the query's observers when the tables change.
   */
  public TableObserver(CursorListQuery database, String[] tables) {
    super(tables);
    this.database = database;
  }

  @Override
  public void onTablesInvalidated(Set<String> tables) {
    DataSource database = this.database;
    // compareAndSet lets only the first invalidation schedule work until dirty is cleared again.
    if (database.dirty.compareAndSet(false, true)) {
      // Only notify once until the flag is reset.
      for (TaskObserver observer : (Iterable<TaskObserver>) database.observers) {
        Pipeline pipeline = observer.pipeline;
        // Each cancelTask is handed to the executor instead of running on the invalidating thread.
        AppExecutors.getInstance().execute(pipeline.cancelRunnable);
      }
    }
  }
}
