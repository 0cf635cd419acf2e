/*
 * Fetches the entry list for one project and reports progress through resultLiveData. loadProjects
 * posts a loading state and requests the list on the io scheduler. ProjectsLoaderCallback then
 * stores the converted versions and posts success or failure. The factory fills credentialsManager
 * and database, and the caller must set projectInfo and project before a load.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

/**
 * Loads the versions of a project and stores them in the database.
 */
public final class ProjectsLoader implements Refreshable {

  public final LiveData<Resource2<EntryListMessage>> resultLiveData;
  public EntryMessage projectInfo;
  public Project2 project;
  CredentialsManager credentialsManager;
  GalleryDatabase database;

  static {
    ProjectsLoader.class.getSimpleName();
  }

  public ProjectsLoader() {

    resultLiveData = new LiveData<>();
  }

  @Override
  public void refresh() {
    loadProjects();
  }

  @Override
  public void refreshWithQuery(String query) {
    // The query is ignored, so both refresh paths reload the full list.
    loadProjects();
  }

  public void loadProjects() {
    resultLiveData.setValue(Resource2.loading(2, null));

    ProjectApiClient client = credentialsManager.credentials;
    // With no signed-in client the load still completes with the default message, so observers get
    // a result instead of staying in the loading state.
    DeferredResult<EntryListMessage> observable =
        client == null ? DeferredResult.just(EntryListMessage.DEFAULT_INSTANCE)
            : client.createFile(projectInfo);

    observable
        .subscribeOn(Schedulers.io())
        .subscribe(new ProjectsLoaderCallback(this));
  }
}
