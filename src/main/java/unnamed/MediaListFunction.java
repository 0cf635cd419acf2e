/*
 * Records an existing file's listed entries as file records and advances the shared next rank,
 * then emits the file itself so the upload chain continues.
 */
package unnamed;

import java.util.List;

final class MediaListFunction implements FlowFunction {
    private final GalleryUploader uploader;

    private final EntryMessage layer;

    private final int[] ranks;

    @Override
    public final Object apply(Object arg) {
        GalleryUploader uploader = this.uploader;
        EntryMessage layer = this.layer;
        int[] ranks = this.ranks;
        EntryListMessage list = (EntryListMessage) arg;
        if (list.entries.size() > 0) {
            List<FileRecord> records =
                    ListMapper.transform(list.entries, new UploadRecordMapper(layer, list));
            uploader.scheduler.replaceFiles(records, ImmutableList2.of(layer.name));
            int size = list.entries.size() - 1;
            // The next rank is one past the last entry's rank: a last rank of 4 gives 5. An empty
            // list leaves ranks untouched.
            ranks[0] = list.entries.get(size).rank + 1;
        }
        return DeferredResult.just(layer);
    }

    MediaListFunction(GalleryUploader uploader, EntryMessage layer, int[] ranks) {
        this.uploader = uploader;
        this.layer = layer;
        this.ranks = ranks;
    }
}
