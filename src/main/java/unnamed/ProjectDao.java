package unnamed;

import java.util.List;

public abstract class ProjectDao {
    public abstract void insertProjects(List<Project> projects);

    public abstract DataSourceFactory<Integer, Project> getOwnedProjects();

    public abstract DataSourceFactory<Integer, Project> getRecentProjects();

    public abstract DataSourceFactory<Integer, Project> getSharedProjects();

    public abstract List<Project> findProjects(String projectName);

    public abstract void deleteProject(String projectName);

    public abstract ObservableResult<Project> observeProject(String projectName);

    public abstract Project getFirstProject();

    public void saveProject(Project project){
        // Subclasses that save must override this; the base version always throws
        // NullPointerException.
        throw null;
    }

    public abstract void updateProjectData(String projectName, String displayName, Project2 project);
}
