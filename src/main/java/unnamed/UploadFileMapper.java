/*
 * First mapping step when creating a collection: it records the incoming entry in the shared slot
 * for AttachFileCreator and returns deleteFile for it.
 */
package unnamed;

final class UploadFileMapper implements ResultMapper {
    private final CollectionSelectionFragment fragment;
    private final EntryMessage[] holder;

    @Override
    public final Object apply(Object obj) {
        EntryMessage file = (EntryMessage) obj;
        this.holder[0] = file;
        return this.fragment.appConfig.deleteFile(file);
    }

    public UploadFileMapper(CollectionSelectionFragment aFragment, EntryMessage[] entryArr) {
        this.fragment = aFragment;
        this.holder = entryArr;
    }
}
