/*
 * Fetches the projects matching a name from the store's DAO; listProjects runs it on the executor
 * and waits up to five seconds.
 */
package unnamed;

import java.util.concurrent.Callable;

final class ProjectQueryTask implements Callable {

    private final ProjectStore store;

    private final String name;

    @Override
    public final Object call() {
        ProjectStore store = this.store;
        String name = this.name;
        return store.database.findProjects(name);
    }

    public ProjectQueryTask(ProjectStore store, String name) {
        this.store = store;
        this.name = name;
    }
}
