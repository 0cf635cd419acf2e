package unnamed;

import android.text.TextUtils;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

/**
 * A repository to access projects information. This class is used to perform the data lookup
 * in the background.
 * <p>
 * The results are posted to the {@link #resultLiveData}. The consumer should check for the result
 * and update the UI accordingly.
 */
public final class ProjectsRepository implements Refreshable {
  static {
    ProjectsRepository.class.getSimpleName();
  }

  /**
   * The result. Observe this until we receive an actual value. The caller should use this object
   * to figure out if the data is loading, restoring, failed, or ready.
   */
  public final LiveData<Resource2<ListProjectsResponse>> resultLiveData;
  /**
   * We save a reference to the db. We use this later to look up stuff.
   */
  public final GalleryDatabase database;
  private final ExecutorService executor;
  /**
   * We save the API Client here.
   */
  private final CredentialsManager credentialsManager;
  /**
   * Both filters are static and shared by every repository; the display-name filter serves all
   * types except RECENT and SHARED.
   */
  private final static Filter2<Project2> displayNameFilter = new RoleFilter<>();
  private final static Filter2<Project2> updateTimeFilter = new RoleFilter<>((char[]) null);
  public final ProjectType projectType;
  /** The fetches under way, so cancel() can stop them before they write the table. */
  private final DisposableSet requests = new DisposableSet();

  public ProjectsRepository(
      CredentialsManager credentialsManager, GalleryDatabase database,
      ExecutorService executor, ProjectType projectType) {
    this.credentialsManager = credentialsManager;
    this.executor = executor;
    this.database = database;

    resultLiveData = new LiveData<>();
    this.projectType = projectType;
  }

  @Override
  public void refresh() {
    refreshWithQuery(null);
  }

  @Override
  public void refreshWithQuery(String query) {

    // A null or empty query counts as a user refresh and uses request id 2; a search uses request
    // id 3.
    boolean isUserRefresh = TextUtils.isEmpty(query);
    fetchProjects(query, BitmapUtils.booleanToInt(isUserRefresh), isUserRefresh ? 2 : 3);
  }

  /**
   * Checks on the executor whether the local records need a refresh and refreshes them if so.
   */
  public void scheduleRefresh() {

    // After shutdown no refresh check is queued.
    if (executor.isShutdown()) {
      return;
    }

    executor.execute(new RefreshProjectsTask(this, projectType));

  }

  public void fetchProjects(String query, int pageSize, int requestId) {
    // Loading is posted before any network work, carrying the same request id as the later success
    // or failure.
    resultLiveData.setValue(Resource2.loading(requestId, null));

    // Without credentials the default empty response passes through the same callback as a real
    // reply.
    DeferredResult<ListProjectsResponse> single =
        DeferredResult.just(ListProjectsResponse.DEFAULT_INSTANCE);
    // RECENT uses no filter and dashboard order, SHARED the update-time filter newest first.
    boolean recentOnly = projectType.equals(ProjectType.RECENT);
    boolean sharedOnly =  projectType.equals(ProjectType.SHARED);

    ProjectApiClient client = credentialsManager.credentials;
    if (client != null) {
      if (recentOnly) {
        // Fetch the recently used creation data.
        single = client
            .startUpload(query, null, SortOrder.DASHBOARD, pageSize);
      } else if (sharedOnly) {
        single = client
            .startUpload(query, updateTimeFilter, SortOrder.UPDATE_TIME_DESC,
                pageSize);
      } else {
        single = client.startUpload(query, displayNameFilter, SortOrder.DISPLAY_NAME,
            pageSize);
      }
    }

    // The call runs on the io scheduler; the callback writes the database, then posts the result.
    requests.add(single
        .subscribeOn(Schedulers.io())
        .subscribe(new ProjectsRefreshCallback(this, query, requestId)));

  }

  /** Stops the fetches under way: their answers are neither stored nor posted. */
  public void cancel() {
    requests.dispose();
  }
}
