/*
 * Runs one step of the deep-link loading pipeline, and the kind set by the constructor overload
 * chooses the step. Kind 1 is the entry point: it turns a UrlIntentAction into a chain of lookups,
 * then ProjectLoader, then kind 0. Kind 0 touches the project's metadata, kind 2 ensures a
 * collection, and kind 3 persists what was freshly loaded. Every step receives and passes on one
 * shared ResourceState, in which an isSet flag marks values that were already stored locally.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.TimeUnit;

final class ResourceLoadStep implements Function2 {
    // Selects which step of the deep-link loading pipeline this instance performs.
    private final int kind;
    private final ResourceRepository service;

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                ResourceState resourceState = (ResourceState) input;
                Project2 project = resourceState.getProject();
                // A state without a project is logged and passed on unchanged instead of failing
                // the chain.
                if (project == null) {
                    Log.w(ResourceRepository.TAG, "Skipping a visit project was called with a null project.");
                    return DeferredResult.immediate(resourceState);
                }
                ProjectApiClient client = this.service.client;
                MessageBuilder createBuilder = Project2.DEFAULT_INSTANCE.newBuilder();
                String str2 = project.name;
                // The builder must copy its message before it is mutated. A null name throws a
                // NullPointerException before the request is made.
                if (createBuilder.dirty) {
                    createBuilder.copyOnWrite();
                    createBuilder.dirty = false;
                }
                Project2 project2 = (Project2) createBuilder.message;
                if (str2 == null) {
                    throw null;
                }
                project2.name = str2;
                // The updater built with int[] returns the state unchanged, so the metadata result
                // is ignored and only the completion of the call matters.
                return client.getProjectMetadata((Project2) createBuilder.build()).map(new ResourceStateUpdater(resourceState, (int[]) null));
            }
            case 1: {
                ResourceRepository resourceRepository = this.service;
                DeferredResult immediate = DeferredResult.immediate(new ResourceState());
                UrlIntentAction urlIntentAction = (UrlIntentAction) input;
                // The action type minus one selects the lookups. Type 2 adds none, so only
                // ProjectLoader runs. Type 3 loads by collection name and then runs kind 2.
                switch (urlIntentAction.getActionType() - 1) {
                    case 1:
                        break;
                    case 2:
                        immediate = immediate.then(resourceRepository.collectionLoader(urlIntentAction.collection)).then(new ResourceLoadStep(resourceRepository, (char[]) null));
                        break;
                    case 3:
                        // Type 4 loads by version name, then the follow-up lookup is given an
                        // absent name and derives its key from the entry the first lookup stored.
                        // The order of the lookups therefore matters.
                        immediate = immediate.then(resourceRepository.versionLoader(urlIntentAction.version)).then(resourceRepository.collectionLoader((AccountModelTarget<String>) (AccountModelTarget) AbsentOptional.INSTANCE));
                        break;
                    case 4: {
                        AccountModelTarget file = urlIntentAction.file;
                        // Type 5 starts from the file name, and each later lookup derives its key
                        // from the parentName of the entry the step before it stored.
                        immediate = immediate.then(new ResourceLookupStep(resourceRepository, file, (char[]) null)).then(resourceRepository.versionLoader((AccountModelTarget<String>) (AccountModelTarget) AbsentOptional.INSTANCE)).then(resourceRepository.collectionLoader((AccountModelTarget<String>) (AccountModelTarget) AbsentOptional.INSTANCE));
                        break;
                    }
                    default:
                        return DeferredResult.failed(new IllegalArgumentException("Unknown deep-link type"));
                }
                return immediate.then(new ProjectLoader(resourceRepository, urlIntentAction.resourceName)).then(new ResourceLoadStep(resourceRepository));
            }
            case 2: {
                ResourceRepository resourceRepository = this.service;
                ResourceState resourceState2 = (ResourceState) input;
                if (resourceState2.getCollection() != null) {
                    return DeferredResult.immediate(resourceState2);
                }
                // A collection already present skips the updateFile call. Otherwise its result is
                // stored as a freshly fetched collection.
                return resourceRepository.client.updateFile(resourceState2.getFile()).map(new ResourceStateUpdater(resourceState2));
            }
            default: {
                ResourceRepository resourceRepository2 = this.service;
                ResourceState resourceState3 = (ResourceState) input;
                ValueHolder valueHolder = resourceState3.project;
                // A project that is already known has its entry expired with TimeUnit.SECONDS. A
                // newly fetched project is inserted as a RECENT project.
                if (!(valueHolder.value != null) || valueHolder.isSet) {
                    resourceRepository2.scheduler.expire(resourceState3.getProject().name, TimeUnit.SECONDS);
                } else {
                    resourceRepository2.scheduler.insertProject(new Project(resourceState3.getProject(), ProjectType.RECENT));
                }
                ValueHolder valueHolder2 = resourceState3.collection;
                // Only a collection that was fetched rather than read locally is written to the
                // version store.
                if ((valueHolder2.value != null) && !valueHolder2.isSet) {
                    resourceRepository2.versionStore.insertVersion(new VersionEntity(resourceState3.getCollection(), resourceState3.getFile(), resourceState3.getProject().name, resourceState3.getCollection().description));
                }
                ValueHolder valueHolder3 = resourceState3.version;
                // A freshly fetched version triggers a download of up to 1000 entries of the
                // collection, ordered by the file's sort order. ResourceSyncStep kind 0 then
                // replaces the stored file records.
                if ((valueHolder3.value != null) && !valueHolder3.isSet) {
                    ProjectApiClient client = resourceRepository2.client;
                    resourceState3.getProject();
                    return client.downloadChunk(resourceState3.getCollection(), 1000, null, BitmapUtils.getSortOrder(resourceState3.getFile())).then(new ResourceSyncStep(resourceRepository2, resourceState3));
                }
                return DeferredResult.immediate(resourceState3);
            }
        }
    }

    public ResourceLoadStep(ResourceRepository service) {
        this.kind = 0;
        this.service = service;
    }

    public ResourceLoadStep(ResourceRepository service, byte[] unused) {
        this.kind = 1;
        this.service = service;
    }

    public ResourceLoadStep(ResourceRepository service, char[] unused) {
        this.kind = 2;
        this.service = service;
    }

    public ResourceLoadStep(ResourceRepository service, short[] unused) {
        this.kind = 3;
        this.service = service;
    }
}
