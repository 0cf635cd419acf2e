package unnamed;

final class AttachFileCreator implements ResultMapper {
    private final CollectionSelectionFragment fragment;
    private final String name;
    private final EntryMessage[] holder;

    @Override
    public final Object apply(Object obj) {
        DeferredResult of;
        CollectionSelectionFragment aFragment = this.fragment;
        String str = this.name;
        EntryMessage[] entryArr = this.holder;
        EntryMessage file = (EntryMessage) obj;
        // The incoming file is copied into a builder so that only its title changes.
        MessageBuilder builder = (MessageBuilder) file.dynamicMethod(5);
        builder.mergeFrom(file);
        // An already-built builder copies itself before mutation, so the source message stays
        // unchanged.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        EntryMessage builderInstance = (EntryMessage) builder.instance;
        EntryMessage aFile = EntryMessage.DEFAULT_INSTANCE;
        // A null name throws here, before it is stored.
        str.getClass();
        // The typed name is the new collection's title; its name stays the version's, which the
        // stored version and the upload go by.
        builderInstance.title = str;
        EntryMessage newFile = (EntryMessage) builder.buildPartial();
        // holder[0] was filled by UploadFileMapper, so this step must run after it.
        VersionEntity aVersion = new VersionEntity(newFile, entryArr[0], aFragment.getProject().name, null);
        aFragment.versionStoreProvider.get().insertVersionAsync(aVersion);
        FileWrapperBuilder fileWrapperBuilder = FileWrapper.builder();
        fileWrapperBuilder.setFile(newFile);
        of = DeferredResult.of(fileWrapperBuilder.build());
        return of;
    }

    public AttachFileCreator(CollectionSelectionFragment aFragment, String str, EntryMessage[] entryArr) {
        this.fragment = aFragment;
        this.name = str;
        this.holder = entryArr;
    }
}
