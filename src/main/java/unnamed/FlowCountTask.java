package unnamed;

import java.util.concurrent.Callable;

/** Counts the stored flows (clickable prototypes) of the repository's folder. */
public final class FlowCountTask implements Callable<Integer> {
    private final ProjectRepository repository;

    public FlowCountTask(ProjectRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Integer call() {
        ProjectRepository repository = this.repository;
        return repository.repository.getFlows(repository.folderName).size();
    }
}
