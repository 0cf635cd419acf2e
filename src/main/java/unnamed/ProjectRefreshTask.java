/*
 * Triggers a fetch on the repository's records loader; loadFolders queues it after taking the
 * stored flows.
 */
package unnamed;

final class ProjectRefreshTask implements Runnable {

    @Override
    public final void run() {
        manager.sourceSettings.fetch();
    }

    public ProjectRefreshTask(ProjectRepository repo) {
        this.manager = repo;
    }

    private final ProjectRepository manager;
}
