/*
 * Loads one project's versions, collaborators and links. loadThread points the version repository,
 * app dependencies and load request at the project, then starts a background task for each list
 * and exposes its data and status as fields. Those fields stay null until loadThread runs and are
 * replaced on each call, so observers must read them again afterwards. refresh later asks all
 * three sources to fetch again without recreating them.
 */
package unnamed;

import android.app.Application;

import java.util.List;

public final class ThreadViewModel extends a {

    public final ProjectStore projectStore;

    public final VersionRepository versionRepository;
    public final AppDependencies appDependencies;
    public final LoadRequest loadRequest;

    public u<abi<VersionWithFiles>> versions;
    public u<Resource2<List<VersionWithFiles>>> versionsStatus;
    public u<abi<Link>> links;
    public u<Resource2<ProjectBatch>> linksStatus;
    private u<List<Collaborator>> collaborators;

    public ThreadViewModel(Application application,
            ProjectStore projectStore,
            VersionRepository versionRepository,
            AppDependencies appDependencies,
            LoadRequest loadRequest) {
        super(application);
        this.projectStore = projectStore;
        this.versionRepository = versionRepository;
        this.loadRequest = loadRequest;
        this.appDependencies = appDependencies;
    }

    public final void loadThread(Project2 thread) {
        versionRepository.setProject(thread);
        AppDependencies dependencies = this.appDependencies;
        // A null thread fails here; the name set below must be in place before the loads that
        // follow read it.
        String name = thread.name;
        dependencies.appVersion = name;
        dependencies.fileSystem.projectName = name;
        LoadRequest request = this.loadRequest;
        request.path = name;
        request.repository.parentName = name;

        VersionRepository repository = this.versionRepository;
        // Each list gets a new source; the task fills it unless the executor is shut down, in
        // which case the fields still point at a source that receives no value from here.
        x<ResourcePair<VersionWithFiles, List<VersionWithFiles>>> versionSource = new x<>();
        if (!repository.executor.isShutdown()) {
            repository.executor.execute(new LoadVersionsTask(repository, versionSource));
        }
        versions = at.f(versionSource, pair -> pair.dataSource);
        versionsStatus = at.f(versionSource, pair -> pair.statusSource);

        AppDependencies collaboratorDependencies = this.appDependencies;
        // Reads the appVersion written above, so moving these steps ahead of the name assignment
        // would load collaborators for the previous project.
        u<List<Collaborator>> commentSource = collaboratorDependencies.config
                .loadCollaborators(collaboratorDependencies.appVersion);
        if (!collaboratorDependencies.executorService.isShutdown()) {
            collaboratorDependencies.executorService.execute(new CacheFlushTask(collaboratorDependencies));
        }
        collaborators = at.g(commentSource);

        LoadRequest linkRequest = this.loadRequest;
        MutableData<ResourcePair<Link, ProjectBatch>> linkSource = new MutableData<>();
        if (!linkRequest.executor.isShutdown()) {
            linkRequest.executor.execute(new ProjectLoadTask(linkRequest, linkSource));
        }
        links = at.f(linkSource, pair -> pair.dataSource);
        linksStatus = at.f(linkSource, pair -> pair.statusSource);
    }

    public final u<List<Collaborator>> getComments() {
        AppDependencies dependencies = this.appDependencies;
        CollaboratorsRepository fetcher = dependencies.fileSystem;
        // Queues a CollaboratorsLoader on every call, then returns the source set by the last
        // loadThread.
        if (!fetcher.executor.isShutdown()) {
            fetcher.executor.execute(new CollaboratorsLoader(fetcher));
        }
        x<Resource2<CollaboratorsList>> status = dependencies.fileSystem.resultObserver;
        return collaborators;
    }

    /**
     * Triggers the version store sync, the link repository refresh and the collaborator refresh in
     * that order, on the repositories set by loadThread.
     */
    public final void refresh() {
        VersionRepository repository = this.versionRepository;
        repository.store.startSync();
        x<Resource2<?>> versionStatus = repository.store.loadState;

        LoadRequest request = this.loadRequest;
        request.repository.refresh();
        x<Resource2<ProjectBatch>> linkStatus = request.repository.links;

        AppDependencies dependencies = this.appDependencies;
        dependencies.fileSystem.refresh();
        x<Resource2<CollaboratorsList>> collaboratorStatus = dependencies.fileSystem.resultObserver;
    }
}
