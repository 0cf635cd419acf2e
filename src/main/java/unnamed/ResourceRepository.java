/*
 * Bundles the client and the three local stores that the pipeline steps share through their
 * service field. It also offers factories for the two name-based lookup steps. applyVersion
 * rebuilds a file entry from a stored VersionEntity.
 */
package unnamed;

public final class ResourceRepository {
    public static final String TAG = ResourceRepository.class.getSimpleName();
    public final ProjectApiClient client;
    public final ProjectStore scheduler;
    public final VersionRepository versionStore;
    public final FileStore fileStore;

    /**
     * Builds a nested EntryMessage named after the stored collection, with an attribute holding
     * the file version, and stores it as the state's file with isSet true. A null collection name
     * or file version throws a NullPointerException before the state is changed.
     */
    public static void applyVersion(ResourceState state, VersionEntity versionData) {
        MessageBuilder createBuilder = EntryMessage.DEFAULT_INSTANCE.newBuilder();
        String str = versionData.collectionName;
        // The message must be copied before it is mutated.
        if (createBuilder.dirty) {
            createBuilder.copyOnWrite();
            createBuilder.dirty = false;
        }
        EntryMessage entryMessage = (EntryMessage) createBuilder.message;
        if (str == null) {
            throw null;
        }
        entryMessage.name = str;
        entryMessage.isNested = true;
        MessageBuilder createBuilder2 = AttributeMessage.DEFAULT_INSTANCE.newBuilder();
        String fileVersion = VersionEntity.getFileVersion(versionData.file);
        if (createBuilder2.dirty) {
            createBuilder2.copyOnWrite();
            createBuilder2.dirty = false;
        }
        AttributeMessage attributeMessage = (AttributeMessage) createBuilder2.message;
        if (fileVersion != null) {
            attributeMessage.value = fileVersion;
            // The entry builder is checked again because building the attribute may have left it
            // dirty.
            if (createBuilder.dirty) {
                createBuilder.copyOnWrite();
                createBuilder.dirty = false;
            }
            EntryMessage entryMessage2 = (EntryMessage) createBuilder.message;
            AttributeMessage attributeMessage2 = (AttributeMessage) createBuilder2.build();
            if (attributeMessage2 != null) {
                entryMessage2.attribute = attributeMessage2;
                state.setFile((EntryMessage) createBuilder.build(), true);
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Builds ResourceLookupStep kind 1. That step skips work when the state already has a file,
     * and otherwise stores the looked-up entry as the file.
     */
    public final Function2<ResourceState, DeferredResult<ResourceState>> collectionLoader(AccountModelTarget<String> name) {
        return new ResourceLookupStep(this, name, (byte[]) null);
    }

    /**
     * Builds ResourceLookupStep kind 0, which stores the looked-up entry as the collection.
     */
    public final Function2<ResourceState, DeferredResult<ResourceState>> versionLoader(AccountModelTarget<String> name) {
        return new ResourceLookupStep(this, name);
    }

    public ResourceRepository(CredentialsManager credentialsManager, ProjectStore projectStore, VersionRepository versionRepository, FileStore fileStore) {
        this.client = credentialsManager.credentials;
        this.scheduler = projectStore;
        this.versionStore = versionRepository;
        this.fileStore = fileStore;
    }
}
