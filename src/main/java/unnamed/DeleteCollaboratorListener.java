/*
 * Runs when the delete dialog's positive button is pressed. It starts a change-owner request for
 * the current project and attaches a PermissionUpdateCallback that reports the outcome on the row.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.concurrent.TimeUnit;

final class DeleteCollaboratorListener implements DialogInterface.OnClickListener {
    private final CollaboratorViewHolder viewHolder;
    private final Collaborator2 collaborator;

    public DeleteCollaboratorListener(CollaboratorViewHolder collaboratorViewHolder, Collaborator2 collaborator) {
        this.viewHolder = collaboratorViewHolder;
        this.collaborator = collaborator;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CollaboratorViewHolder collaboratorViewHolder = this.viewHolder;
        Collaborator2 collaborator = this.collaborator;
        ThreadViewModel threadViewModel = collaboratorViewHolder.presenter;
        Project2 project = collaboratorViewHolder.fragment.getProject();
        int i2 = collaborator.kindCase;
        // Only a collaborator whose kindCase is 2 supplies its kind as the new owner; any other
        // case sends ProjectMetadata.DEFAULT_INSTANCE.
        ProjectMetadata newOwner = i2 == 2 ? (ProjectMetadata) collaborator.kind : ProjectMetadata.DEFAULT_INSTANCE;
        ProjectStore projectStore = threadViewModel.projectStore;
        LiveData liveData = new LiveData<>();
        ProjectUpdateScheduler projectUpdateScheduler = projectStore.notifier;
        liveData.g(Resource2.loading(1, null));
        ProjectApiClient projectApiClient = projectUpdateScheduler.credentialsManager.credentials;
        (Flags.isEnabled() ? ((DesignsService) projectApiClient).unavailable() : DeferredResult.create(new ChangeProjectOwnerCall(projectApiClient, project, newOwner), BackpressureMode.MISSING).flatMap(new ProjectOwnerMapper(projectApiClient, project)).retryWhen(projectApiClient.createRetryHandler(projectApiClient.config)).timeout(30000L, TimeUnit.MILLISECONDS).subscribeOn(kto.b())).observeOn(kto.b()).subscribe((Callback) new ProjectSyncCallback(projectUpdateScheduler, liveData, project));
        liveData.c(collaboratorViewHolder.fragment.getViewLifecycleOwner(), new PermissionUpdateCallback(collaboratorViewHolder, collaborator));
    }
}
