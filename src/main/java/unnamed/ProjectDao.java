package unnamed;

import java.util.List;

public abstract class ProjectDao {
    public abstract void insertProjects(List<Project> projects);

    public abstract DataSourceFactory<Integer, Project> getOwnedProjects();

    public abstract DataSourceFactory<Integer, Project> getRecentProjects();

    public abstract DataSourceFactory<Integer, Project> getSharedProjects();

    public abstract List<Project> findProjects(String projectName);

    public abstract void deleteProject(String projectName);

    public abstract void deleteNonMemberProjects(String projectName, ProjectType type);

    /** Deletes the stored projects of the type and inserts the new ones; returns the rows deleted. */
    public abstract int replaceProjects(ProjectType type, List<Project> projects);

    public abstract ObservableResult<Project> observeProject(String projectName);

    public abstract Project getFirstProject();

    /** The least recently written row of the type, by which the stored list's age is judged; null if none. */
    public abstract Project getStartPage(ProjectType type);

    public abstract int countAllRecords(ProjectType type);

    /** Sets the timestamp of the project's row of that type; returns the rows changed. */
    public abstract int updateRecentTimestamp(long timestamp, String projectName, ProjectType type);

    public void saveProject(Project project){
        // Subclasses that save must override this; the base version always throws
        // NullPointerException.
        throw null;
    }

    public abstract void updateProjectData(String projectName, String displayName, Project2 project);
}
