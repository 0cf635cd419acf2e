package unnamed;

import android.app.Application;

/**
 * Makes the view models of the file and comment screens from the app's repositories; the others
 * (the project lists, project home, version picker) come from the component's map.
 */
public final class ViewModelFactory implements ad {
    private final Application application;
    private final FileStore fileStore;
    private final CommentManager commentManager;
    private final VersionRepository versionRepository;
    private final ProjectRepository projectRepository;
    private final CommentEventHub eventHub;
    /** The map-keyed factory (ModelFactory) the component sets after building this one. */
    ad others;

    public ViewModelFactory(Application application, FileStore fileStore, CommentManager commentManager,
            VersionRepository versionRepository, ProjectRepository projectRepository, CommentEventHub eventHub) {
        this.application = application;
        this.fileStore = fileStore;
        this.commentManager = commentManager;
        this.versionRepository = versionRepository;
        this.projectRepository = projectRepository;
        this.eventHub = eventHub;
    }

    @Override
    public final <T extends ac> T a(Class<T> modelClass) {
        if (modelClass == MediaViewModel.class) {
            return modelClass.cast(new MediaViewModel(application, fileStore, commentManager, versionRepository,
                    projectRepository, eventHub));
        }
        if (modelClass == CommentEventViewModel.class) {
            return modelClass.cast(new CommentEventViewModel(application, commentManager));
        }
        if (modelClass == ProjectViewModel.class) {
            return modelClass.cast(new ProjectViewModel(application, projectRepository));
        }
        return others.a(modelClass);
    }
}
