/*
 * Mapping step used in two modes, chosen by the constructor; the extra byte array only selects
 * mode 1. Mode 1 stores the incoming entry in slot 0 of the shared entry array and returns
 * deleteFile for it. Mode 0 retitles the incoming entry with the default collection name, saves it
 * as a version, and wraps it. Mode 0 reads both shared slots, so the entry slot and the collection
 * slot must already be filled.
 */
package unnamed;

final class ItemMapper implements ResultMapper {
    private final Project2[] collections;
    private final EntryMessage[] files;
    private final ProjectSelectionFragment fragment;
    private final int mode;

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                DeferredResult of;
                ProjectSelectionFragment aProjectSelectionFragment = this.fragment;
                EntryMessage[] entryArr = this.files;
                Project2[] collArr = this.collections;
                EntryMessage file = (EntryMessage) obj;
                // dynamicMethod(5) yields a builder, and mergeFrom copies the entry into it, so
                // only the title changes.
                MessageBuilder builder = (MessageBuilder) file.dynamicMethod(5);
                builder.mergeFrom(file);
                String fileName = aProjectSelectionFragment.getString(R.string.default_collection_name);
                // A built builder is copied before the write, so the message returned earlier is
                // not modified.
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                EntryMessage builderInstance = (EntryMessage) builder.instance;
                EntryMessage aFile = EntryMessage.DEFAULT_INSTANCE;
                fileName.getClass();
                // The default name is the new collection's title; its name stays the version's,
                // which the stored version and the upload go by.
                builderInstance.title = fileName;
                EntryMessage newFile = (EntryMessage) builder.buildPartial();
                // entryArr[0] was written by mode 1 and collArr[0] by CollectionSetupMapper. If
                // either slot is empty, this line fails.
                VersionEntity aVersion = new VersionEntity(newFile, entryArr[0], collArr[0].name, null);
                aProjectSelectionFragment.versionStoreProvider.get().insertVersionAsync(aVersion);
                FileWrapperBuilder fileWrapperBuilder = FileWrapper.builder();
                fileWrapperBuilder.setFile(newFile);
                of = DeferredResult.of(fileWrapperBuilder.build());
                return of;
            default:
                DeferredResult deleteFile;
                ProjectSelectionFragment aProjectSelectionFragment2 = this.fragment;
                EntryMessage[] entryArr2 = this.files;
                Project2[] collArr2 = this.collections;
                EntryMessage file2 = (EntryMessage) obj;
                // Storing the entry here is what lets mode 0 read it later.
                entryArr2[0] = file2;
                ProjectApiClient projectApiClient = aProjectSelectionFragment2.appConfig;
                Project2 collection = collArr2[0];
                deleteFile = projectApiClient.deleteFile(file2);
                return deleteFile;
        }
    }

    public ItemMapper(ProjectSelectionFragment aProjectSelectionFragment, EntryMessage[] entryArr, Project2[] projArr) {
        this.mode = 0;
        this.fragment = aProjectSelectionFragment;
        this.files = entryArr;
        this.collections = projArr;
    }

    public ItemMapper(ProjectSelectionFragment aProjectSelectionFragment, EntryMessage[] entryArr, Project2[] projArr, byte[] bArr) {
        this.mode = 1;
        this.fragment = aProjectSelectionFragment;
        this.files = entryArr;
        this.collections = projArr;
    }
}
