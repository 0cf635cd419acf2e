package unnamed;

import java.util.Objects;

/**
 * Turns each existing layer into a file record (pending upload) tagged with the target file name, the version
 * name and the current time.
 */
final class UploadRecordMapper implements Mapper {
    private final EntryMessage layer;

    private final EntryListMessage query;

    @Override
    public final Object apply(Object arg) {
        EntryMessage layer = this.layer;
        EntryListMessage query = this.query;
        EntryMessage entry = (EntryMessage) arg;
        // Throws NullPointerException for a null layer entry.
        return new FileRecord(Objects.requireNonNull(entry), layer.name,
                query.nextPageToken, System.currentTimeMillis());
    }

    UploadRecordMapper(EntryMessage layer, EntryListMessage query) {
        this.layer = layer;
        this.query = query;
    }
}
