/*
 * Counts the flows stored for the repository's current folder name by loading the full list and
 * taking its size.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ProjectCountTask implements Callable {

    @Override
    public final Object call() {
        ProjectRepository repo = manager;
        String name = repo.folderName;
        return repo.repository.getFlows(name).size();
    }

    public ProjectCountTask(ProjectRepository repo) {
        this.manager = repo;
    }

    private final ProjectRepository manager;
}
