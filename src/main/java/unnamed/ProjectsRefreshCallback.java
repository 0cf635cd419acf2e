/*
 * Stores a page of projects fetched by ProjectsRepository and posts the outcome under the request
 * id it was created with. Each Project2 is wrapped in a Project carrying the repository's type,
 * the page's next token and the current time.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

final class ProjectsRefreshCallback extends BaseAsyncTask<ListProjectsResponse> {
  final ProjectsRepository repository;
  final String projectId;
  final int requestId;

  public ProjectsRefreshCallback(ProjectsRepository projectsRepository, String query, int id) {
    repository = projectsRepository;
    projectId = query;
    requestId = id;
  }

  @Override
  public void onFailure(Throwable e) {
    repository.resultLiveData.setValue(Resource2.failure(requestId, e, null));
  }

  @Override
  public final void onSuccess(ListProjectsResponse response) {
    // The list is presized to the response, since exactly one Project is made for each Project2.
    List<Project> projects = new ArrayList<>(response.projects.size());
    for (Project2 project : response.projects) {
      projects.add(new Project(project, repository.projectType, response.nextPageToken,
          System.currentTimeMillis()));
    }
    if (TextUtils.isEmpty(projectId)) {
      // Without a query the stored records of this type are replaced by the new set.
      int replaced = repository.database.getProjectDao()
          .replaceProjects(repository.projectType, projects);
      String.format("Replaced %d %s records at the projects table", Integer.valueOf(replaced),
          repository.projectType);
    } else {
      // A query's results are added without removing the existing rows of this type.
      repository.database.getProjectDao().insertProjects(projects);
    }
    repository.resultLiveData.setValue(Resource2.success(requestId, response));
  }

  @Override
  public void onComplete() {}
}
