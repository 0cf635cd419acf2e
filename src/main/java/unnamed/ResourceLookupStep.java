/*
 * Resolves one entry of a ResourceState, reading the local stores first and calling the client
 * only on a miss. Locally found entries are stored with isSet true. Fetched ones go through
 * ResourceStateUpdater, which stores them with isSet false. An absent name makes a step derive its
 * key from the parentName of an entry that an earlier step stored, so these steps must run in
 * chain order.
 */
package unnamed;

import java.util.List;

final class ResourceLookupStep implements Function2 {
    // Selects whether a version, a collection or a file is looked up.
    private final int kind;
    private final ResourceRepository service;
    private final AccountModelTarget name;

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                ResourceState state = (ResourceState) input;
                String key;
                // An explicit name wins. Otherwise the key is the parentName of the version
                // already in the state.
                if (this.name.isPresent()) {
                    key = (String) this.name.get();
                } else {
                    if (state.getVersion() == null) {
                        return DeferredResult.failed(new IllegalStateException("Missing a name for loading a version."));
                    }
                    key = state.getVersion().parentName;
                }
                VersionEntity entity = this.service.versionStore.getVersion(key);
                if (entity != null) {
                    // A stored entity fills both the collection slot and, through applyVersion,
                    // the file slot in one step.
                    state.setCollection(entity.file, true);
                    ResourceRepository.applyVersion(state, entity);
                    return DeferredResult.immediate(state);
                }
                return ((DesignsService) this.service.client).fetchFolderRecord(key).map(TypeConverter.identity).map(new ResourceStateUpdater(state, (char[]) null));
            }
            case 1: {
                ResourceState state3 = (ResourceState) input;
                // A file already in the state ends this step without any lookup.
                if (state3.getFile() != null) {
                    return DeferredResult.immediate(state3);
                }
                String key2;
                if (this.name.isPresent()) {
                    key2 = (String) this.name.get();
                } else {
                    if (state3.getCollection() == null) {
                        return DeferredResult.failed(new IllegalStateException("Missing a name for loading a collection."));
                    }
                    key2 = state3.getCollection().parentName;
                }
                List<VersionEntity> versions = this.service.versionStore.getVersions(key2);
                if (versions != null && !versions.isEmpty()) {
                    // Only the first stored entity for the key is used.
                    VersionEntity entity = versions.get(0);
                    state3.setCollection(entity.file, true);
                    ResourceRepository.applyVersion(state3, entity);
                    return DeferredResult.immediate(state3);
                }
                return ((DesignsService) this.service.client).fetchFileRecord(key2).map(TypeConverter.byteArray).map(new ResourceStateUpdater(state3, (short[]) null));
            }
            default: {
                ResourceState state4 = (ResourceState) input;
                // The file lookup has no fallback key, so an absent name fails the result.
                if (!this.name.isPresent()) {
                    return DeferredResult.failed(new IllegalStateException("Missing a name for loading a file."));
                }
                FileRecord fileEntity = this.service.fileStore.getFile((String) this.name.get());
                if (fileEntity != null) {
                    // A stored file record fills the version slot of the state.
                    state4.setVersion(fileEntity.file, true);
                    return DeferredResult.immediate(state4);
                }
                return this.service.client.getFileInfo((String) this.name.get()).map(new ResourceStateUpdater(state4, (byte[]) null));
            }
        }
    }

    public ResourceLookupStep(ResourceRepository service, AccountModelTarget name, char[] unused) {
        this.kind = 2;
        this.service = service;
        this.name = name;
    }

    public ResourceLookupStep(ResourceRepository service, AccountModelTarget name) {
        this.kind = 0;
        this.service = service;
        this.name = name;
    }

    public ResourceLookupStep(ResourceRepository service, AccountModelTarget name, byte[] unused) {
        this.kind = 1;
        this.service = service;
        this.name = name;
    }
}
