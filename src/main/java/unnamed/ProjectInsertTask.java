/*
 * Saves one project through the store's DAO when run; insertProject runs kind 0 and waits for it,
 * while insertProjectAsync queues kind 1 without waiting.
 */
package unnamed;

final class ProjectInsertTask implements Runnable {


    private final ProjectStore store;

    private final Project project;

    private final int kind;

    @Override
    public final void run() {
        // Both kinds do the same save; kind only records which constructor built the task.
        switch (kind) {
            case 0: {
                ProjectStore store = this.store;
                Project project = this.project;
                store.database.saveProject(project);
                return;
            }
            default: {
                ProjectStore store = this.store;
                Project project = this.project;
                store.database.saveProject(project);
                return;
            }
        }
    }

    public ProjectInsertTask(ProjectStore store, Project project) {
        kind = 0;
        this.store = store;
        this.project = project;
    }

    public ProjectInsertTask(ProjectStore store, Project project, byte[] marker) {
        kind = 1;
        this.store = store;
        this.project = project;
    }
}
