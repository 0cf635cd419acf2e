/*
 * Base for the project-API clients: holds a configuration stub, a ContentResolver, an event helper
 * and a fixed 30-second timeout, and exposes project and file operations as DeferredResult values.
 * Subclasses supply most operations. fetchProject builds its own chain from a ProjectCall, a retry
 * handler from createRetryHandler, the timeout and a background scheduler. searchProjects and
 * startUpload both funnel into uploadWithTimeout with the instance timeout, and getHttpClient
 * lazily creates one shared HTTP client with a 3-minute read timeout and the 30-second connect
 * timeout.
 */
package unnamed;

import android.content.ContentResolver;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public abstract class ProjectApiClient {
  public static final String TAG = ProjectApiClient.class.getSimpleName();
  /**
   * Group 1 is the projects/<id> prefix, group 2 the project id and group 4 the optional file id;
   * e.g. "projects/p1/files/f2" gives p1 and f2, while "projects/p1" leaves groups 3 and 4 null.
   * Only the start is anchored.
   */
  public static final Pattern PROJECT_PATH_PATTERN = Pattern.compile(
      "^(projects/([\\w-=]+))(/files/([\\w-=]+))?");
  public final long timeoutMillis;
  public MaterialGalleryStub config;
  public ContentResolver contentResolver;
  private OkHttpClient httpClient;
  ProjectEventBus uploadHelper;

  public ProjectApiClient(MaterialGalleryStub config, ContentResolver contentResolver, ProjectEventBus uploadHelper) {
    this.config = config;
    // The resolver is null-checked by throwing NullPointerException; config and uploadHelper are
    // stored without a check.
    contentResolver.getClass();
    this.contentResolver = contentResolver;
    this.uploadHelper = uploadHelper;
    this.timeoutMillis = 30000L;
  }

  /**
   * Leaves config, resolver and helper null; only the timeout is set.
   */
  protected ProjectApiClient() {
    this.timeoutMillis = 30000L;
  }

  /**
   * A null argument is ignored and an IOException from close() is swallowed, so callers can use
   * this in cleanup paths without a try block.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  static final void checkNotCancelled(UploadRequest uploadRequest) {
    if (uploadRequest.resumable) {
      throw new IllegalStateException("Upload request is cancelled");
    }
  }

  public final DeferredResult<ListProjectsResponse> startUpload(
      String userEmail, Filter2<Project2> pager, SortOrder sortOrder, int pageSize) {
    return uploadWithTimeout(userEmail, pager, sortOrder, pageSize, this.timeoutMillis);
  }

  /**
   * A page of the projects whose display name matches the query, as ListProjects with a filter
   * (pageToken null for the first page).
   */
  public final DeferredResult<ListProjectsResponse> searchProjects(String pageToken, String query, int pageSize) {
    // For example, the query "logo" produces the filter string "display_name:logo", with results
    // sorted by display name.
    return startUpload(pageToken, () -> "display_name:" + query, SortOrder.DISPLAY_NAME, pageSize);
  }

  /**
   * ProjectCall is chosen through its short[] overload; retries use a handler bound to the config
   * context, then the 30-second timeout is applied after retryWhen in the chain.
   */
  public DeferredResult<Project2> fetchProject(String projectId) {
    return DeferredResult.create(new ProjectCall(this, projectId, (short[]) null), BackpressureMode.MISSING)
        .retryWhen(createRetryHandler(this.config))
        .timeout(this.timeoutMillis, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.background());
  }

  public abstract DeferredResult<FileList> fetchProjectInfo(String projectId);

  public abstract DeferredResult<EntryListMessage> uploadChunk(
      Project2 project, String projectId, int partNumber, long timeout);

  public abstract DeferredResult<EntryListMessage> createFile(EntryMessage entry);

  public abstract DeferredResult<EntryMessage> updateFile(EntryMessage entry);

  public abstract DeferredResult<EntryMessage> getFileInfo(String fileId);

  public DeferredResult<FileList> getProjectMetadata(Project2 project) {
    throw null;
  }

  public DeferredResult<Collaborator2> createProjectFile(String projectName, String fileName,
      PermissionLevel permissionLevel, boolean enabled) {
    throw null;
  }

  public DeferredResult<Project2> findProject(String projectId, PermissionLevel permissionLevel) {
    throw null;
  }

  public abstract DeferredResult<EntryMessage> getFileList(Project2 project, String fileId);

  public abstract DeferredResult<EntryMessage> deleteFile(EntryMessage entry);

  public abstract DeferredResult<EntryListMessage> downloadChunk(
      EntryMessage entry, int chunkIndex, String projectId, SortOrder sortOrder);

  protected final synchronized OkHttpClient getHttpClient() {
    // The client is created once per instance under the method's lock; later calls return the same
    // client.
    if (this.httpClient == null) {
      OkHttpClient client = this.httpClient = new OkHttpClient();
      TimeUnit readUnit = TimeUnit.MINUTES;
      if (readUnit == null) {
        throw new IllegalArgumentException("unit == null");
      }
      // 3 minutes is 180000 ms, which fits in an int and is nonzero, so both range checks pass.
      long readMillis = readUnit.toMillis(3L);
      if (readMillis > 2147483647L) {
        throw new IllegalArgumentException("Timeout too large.");
      }
      if (readMillis == 0L) {
        throw new IllegalArgumentException("Timeout too small.");
      }
      client.readTimeoutMillis = (int) readMillis;
      OkHttpClient current = this.httpClient;
      TimeUnit connectUnit = TimeUnit.MILLISECONDS;
      if (connectUnit == null) {
        throw new IllegalArgumentException("unit == null");
      }
      // Converting milliseconds to milliseconds keeps 30000, which becomes the connect timeout.
      long connectMillis = connectUnit.toMillis(this.timeoutMillis);
      if (connectMillis > 2147483647L) {
        throw new IllegalArgumentException("Timeout too large.");
      }
      if (connectMillis == 0L) {
        throw new IllegalArgumentException("Timeout too small.");
      }
      current.connectTimeoutMillis = (int) connectMillis;
    }
    return this.httpClient;
  }

  public DeferredResult<ListProjectsResponse> uploadWithTimeout(
      String email, Filter2<Project2> pager, SortOrder sortOrder, int pageSize, long timeoutMillis) {
    throw null;
  }

  public DeferredResult<ListProjectsResponse> getPartUrl(
      String projectId, String uploadId, int partNumber) {
    throw null;
  }

  public DeferredResult<CollaboratorsList> fetchResource(String fileId) {
    throw null;
  }

  public DeferredResult<ProjectMetadata> listProjects() {
    throw null;
  }

  public DeferredResult<FileList> getProjectInfo(String projectId) {
    throw null;
  }

  public final Function2<? super DeferredResult<? extends Throwable>, ? extends DeferredResult<?>> createRetryHandler(
      ApiContext<?> apiContext) {
    // Each call returns a new RetryWithBackoff bound to this client and the given context.
    return new RetryWithBackoff(this, apiContext);
  }
}
