/*
 * Feeds loaded data into the repository and the shared ResourceState. Kind 0 turns a downloaded
 * entry page into FileRecords that replace the stored records for the collection, and returns a
 * deferred result for chaining with then. Kind 1 stores a fetched project and returns the state
 * directly for use with map.
 */
package unnamed;

import java.util.List;

final class ResourceSyncStep implements Function2 {
    private final int kind;
    private final ResourceRepository service;
    private final ResourceState state;

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                ResourceRepository resourceRepository = this.service;
                ResourceState resourceState = this.state;
                EntryListMessage entryListMessage = (EntryListMessage) input;
                List entities = Iterables.transform(entryListMessage.entries, new ResourceStateMapper(resourceState, entryListMessage));
                resourceRepository.fileStore.replaceFiles(entities, ImmutableList2.of(resourceState.getCollection().name));
                return DeferredResult.immediate(resourceState);
            default:
                ResourceRepository resourceRepository2 = this.service;
                ResourceState resourceState2 = this.state;
                Project2 project2 = (Project2) input;
                // isSet becomes true when the project store already lists a project with this
                // name. ResourceLoadStep kind 3 then expires that entry instead of inserting a new
                // one.
                boolean empty = resourceRepository2.scheduler.listProjects(project2.name).isEmpty();
                resourceState2.project.set(project2, !empty);
                return resourceState2;
        }
    }

    public ResourceSyncStep(ResourceRepository service, ResourceState state) {
        this.kind = 0;
        this.service = service;
        this.state = state;
    }

    public ResourceSyncStep(ResourceRepository service, ResourceState state, byte[] unused) {
        this.kind = 1;
        this.service = service;
        this.state = state;
    }
}
