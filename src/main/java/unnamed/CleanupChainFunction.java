package unnamed;

/**
 * Three chain steps chosen by constructor. Kind 0 deletes a collection, kind 1 deletes a project,
 * and kind 2 downloads a version chunk for a sync request.
 */
public final class CleanupChainFunction implements Function2
{
    private final int kind;
    private final ProjectApiClient service;

    public CleanupChainFunction(ProjectApiClient service)
        {
            kind = 0;
            this.service = service;
        }

    public CleanupChainFunction(ProjectApiClient service, byte[] unused)
        {
            kind = 1;
            this.service = service;
        }

    public CleanupChainFunction(ProjectApiClient service, char[] unused)
        {
            kind = 2;
            this.service = service;
        }

    @Override
    public final Object apply(Object value)
    {
        switch (kind) {
            case 0: {
                ProjectApiClient client = service;
                VersionWithFiles collection = (VersionWithFiles)value;
                // CLEAR_COLLECTION_FLAG clears pendingDeletion once the server delete succeeds (it
                // takes the collection, so it runs on success, not on the error). After an error,
                // DeleteCollectionCallback(collection) sets it back to true and emits the
                // collection, so the chain still completes.
                return client.fetchProjectInfo(collection.version.collectionName)
                        .flatMap(new DeleteCollectionCallback(collection, null))
                        .doOnSuccess(SignOutConsumer.CLEAR_COLLECTION_FLAG)
                        .recover(new DeleteCollectionCallback(collection));
            }
            case 1: {
                ProjectApiClient client = service;
                Project project = (Project)value;
                // This mirrors kind 0 for a Project. CLEAR_PROJECT_FLAG clears pendingDeletion on
                // success, and EnableFlagCallback(project) restores it after an error.
                return client.getProjectInfo(project.projectName)
                        .flatMap(new EnableFlagCallback(project, null))
                        .doOnSuccess(SignOutConsumer.CLEAR_PROJECT_FLAG)
                        .recover(new EnableFlagCallback(project));
            }
            default: {
                ProjectApiClient client = service;
                RequestValue requestValue = (RequestValue)value;
                EntryMessage entry = (EntryMessage)requestValue
                        .value;
                VersionSyncRequest request = requestValue
                        .request;
                // The chunk is requested for the version given by the sync request.
                // LatestVersionResultMapper then pairs the result with that request.
                return client.downloadChunk(entry, 10, null, BitmapUtils
                        .getSortOrder(request.version))
                        .map(new LatestVersionResultMapper(request));
            }
        }
    }
}
