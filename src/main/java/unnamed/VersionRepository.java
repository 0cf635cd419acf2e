/*
 * Front for version storage: reads and inserts run as tasks on the executor, and the synchronous
 * methods wait up to five seconds for them. Failures and timeouts are logged and turned into null
 * results or plain returns, and a shut-down executor turns every executor-backed method into an
 * immediate return. setProject must run before tasks that read project, such as
 * HasVersionsCallable or LoadVersionsTask, and it also keeps store's project in step.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Provider;

public final class VersionRepository {
  public static final String TAG = VersionRepository.class.getSimpleName();
  VersionDao database;
  VersionFilesLoader versionDao;
  public ExecutorService executor;
  public SyncContext store;
  public Project2 project;
  public CommentFlagUpdater fileSystem;
  public Provider<VersionLoader> projectDbProvider;
  /**
   * Returns null when the executor is shut down, when the lookup throws, is interrupted or takes
   * over five seconds, and when nothing matches; callers see the same null in each case.
   */
  public final VersionEntity getVersion(String id) {
    if (this.executor.isShutdown()) {
      return null;
    }
    Future<VersionEntity> future = this.executor.submit(new VersionQueryCallable(this, id, null));
    try {
      // A timed-out get does not cancel the task, so the lookup may still finish later with no one
      // waiting for it.
      return future.get(5L, TimeUnit.SECONDS);
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      Log.e(TAG, "Error getting a version.", e);
    }
    return null;
  }
  /**
   * Same waiting and null rules as getVersion, but the lookup is by collection name.
   */
  public final List<VersionEntity> getVersions(String collectionName) {
    if (this.executor.isShutdown()) {
      return null;
    }
    Future<List<VersionEntity>> future = this.executor.submit(new VersionQueryCallable(this, collectionName));
    try {
      return future.get(5L, TimeUnit.SECONDS);
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      Log.e(TAG, "Error getting versions for collection.", e);
    }
    return null;
  }
  /**
   * Queues the insert and returns at once; the caller never sees a failure inside the task.
   */
  public final void insertVersionAsync(VersionEntity version) {
    if (this.executor.isShutdown()) {
      return;
    }
    this.executor.execute(new InsertVersionTask(this, version, null));
  }
  public final void insertVersion(VersionEntity version) {
    if (this.executor.isShutdown()) {
      return;
    }
    // Waits up to five seconds; a timeout is logged, but the queued insert may still complete
    // afterwards.
    Future<?> result = this.executor.submit(new InsertVersionTask(this, version));

    try {
      result.get(5L, TimeUnit.SECONDS);
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      Log.e(TAG, "Error inserting a version.", e);
    }
  }
  public final void setProject(Project2 project) {
    this.project = project;
    // store must already be set, since its project field is updated as well.
    this.store.project = project;
  }
}
