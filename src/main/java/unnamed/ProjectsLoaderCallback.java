/*
 * Receives the entry list loaded by ProjectsLoader. On success it maps every entry to a
 * VersionEntity, replaces the versions stored under the project's name, and posts the response. On
 * failure it posts the error.
 */
package unnamed;

import java.util.List;

final class ProjectsLoaderCallback extends BaseAsyncTask<EntryListMessage> {
  final ProjectsLoader loader;

  public ProjectsLoaderCallback(ProjectsLoader projectsLoader) {
    loader = projectsLoader;
  }

  @Override
  public void onFailure(Throwable e) {
    loader.resultLiveData.setValue(Resource2.failure(2, e, null));
  }

  @Override
  public final void onSuccess(EntryListMessage response) {
    List<VersionEntity> converted = Iterables
        .transform(response.entries, new ProjectModelMapper(loader));

    VersionDao dao = loader.database.getVersionDao();
    // The group is keyed by loader.projectInfo.name, so projectInfo must still describe the
    // project the request was sent for.
    dao.replaceGroup(converted, loader.projectInfo.name);

    loader.resultLiveData.setValue(Resource2.success(2, response));
  }

  @Override
  public void onComplete() {}
}
