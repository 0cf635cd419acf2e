/*
 * Collects projects for ProjectSelectionFragment.loadData. The projects in each response are
 * wrapped into ProjectWrappers and kept. The whole list goes to showItems only on completion, so
 * several responses appear together. Success and failure both stop the loading timer, and failure
 * shows the load error instead of the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ProjectListSubscriber extends BaseAsyncTask {
    public ProjectListSubscriber(ProjectSelectionFragment outer) {
        this.outer = outer;
    }

    final ProjectSelectionFragment outer;
    private final List<ProjectWrapper> selectedCollections = new ArrayList();

    @Override
    public final void onComplete() {
        outer.showItems(selectedCollections);
        outer.stopTimer(TraceSections.PROJECT_SELECTION_LOADING);
    }

    @Override
    public final void onError(Throwable error) {
        outer.showLoadError(error, R.string.error_loading_projects);
        outer.stopTimer(TraceSections.PROJECT_SELECTION_LOADING);
    }

    @Override
    public final void onNext(Object value) {
        // Every project is wrapped and none is filtered out. The wrappers build up across
        // responses.
        Iterator<Project2> data = ((ListProjectsResponse) value).projects.iterator();
        while (data.hasNext()) {
            List<ProjectWrapper> projectWrappers = selectedCollections;
            Project2 projectProto = data.next();
            ProjectBuilder projectWrapper = ProjectWrapper.newBuilder();
            projectWrapper.setProject(projectProto);
            projectWrappers.add(projectWrapper.build());
        }
    }
}
