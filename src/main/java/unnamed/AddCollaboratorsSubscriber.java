package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the collaborators the server created for one invitation and reports them as one
 * success (or the first error) with code 1. On success the stored list is fetched again, so the
 * screen's list shows the new people.
 */
final class AddCollaboratorsSubscriber extends BaseAsyncTask<Collaborator2> {
    private final CollaboratorsRepository repository;
    private final String projectId;
    private final ResultData<Resource2<List<Collaborator2>>> result;
    private final List<Collaborator2> added = new ArrayList<>();

    AddCollaboratorsSubscriber(CollaboratorsRepository repository, String projectId, ResultData<Resource2<List<Collaborator2>>> result) {
        this.repository = repository;
        this.projectId = projectId;
        this.result = result;
    }

    @Override
    public final void onSuccess(Collaborator2 collaborator) {
        added.add(collaborator);
    }

    @Override
    public final void onFailure(Throwable error) {
        result.setValue(Resource2.failure(1, error, null));
    }

    @Override
    public final void onComplete() {
        // The repository may have moved to another project meanwhile; only refresh the one invited to.
        if (projectId.equals(repository.projectName)) {
            repository.refresh();
        }
        result.setValue(Resource2.success(1, added));
    }
}
