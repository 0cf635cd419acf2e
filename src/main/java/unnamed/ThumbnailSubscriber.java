/*
 * Fills a collection row's thumbnails from the collection's related files. onNext stores the
 * received page token as the wrapper's name and the entries as its related files. onComplete draws
 * them only if the row is still bound to the same wrapper, checked through the view tag. Errors
 * are only logged.
 */
package unnamed;

import android.util.Log;
import android.widget.ImageView;

import java.util.Arrays;

final class ThumbnailSubscriber extends BaseAsyncTask {
    final UploadItemViewHolder holder;
    final FileWrapper item;

    @Override
    public final void onComplete() {
        UploadItemViewHolder uploadItemViewHolder = this.holder;
        FileWrapper fileWrapper = this.item;
        // The row may have been rebound to another item while the request ran. In that case the
        // tag no longer equals this wrapper and nothing is drawn.
        if (fileWrapper != null && ObjectUtils.equal(((BaseItemViewHolder) uploadItemViewHolder).itemView.getTag(R.id.view_holder_item), fileWrapper)) {
            int end;
            int thumbnailIndex;
            String thumbnail;
            ImageView view;
            ReadOnlyList<EntryMessage> list = fileWrapper.getRelatedFiles();
            // A missing or empty list leaves the placeholders that bind set.
            if (list == null || list.isEmpty()) {
                return;
            }
            int start = 0;
            int size = list.size();
            // Each related file gets the thumbnail slot at the same position.
            while (true) {
                end = start;
                if (end < size) {
                    thumbnailIndex = end + 1;
                    thumbnail = FileWrapper.getThumbnailUrl((EntryMessage) list.get(end));
                    view = uploadItemViewHolder.thumbnails[end];
                    // Entries without a thumbnail address are skipped, so their slot keeps what
                    // bind left there.
                    if (!StringUtil.isEmpty(thumbnail)) {
                        uploadItemViewHolder.imageLoader.load(ImageUtils.toImageModel(thumbnail)).listener(new ThumbnailLoadListener2(view)).apply(BitmapImageRequest.defaultSize()).transition(FadeTransitions.crossFade()).into(view);
                    }
                    start = thumbnailIndex;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public final void onError(Throwable cause) {
        Log.e(CollectionSelectionFragment.TAG, "Error while getting attached files", cause);
    }

    @Override
    public final void onNext(Object obj) {
        EntryListMessage list = (EntryListMessage) obj;
        FileWrapper fileWrapper = this.item;
        fileWrapper.name = list.nextPageToken;
        ProtoList protoList = list.entries;
        EntryMessageBase[] builtStructs = (EntryMessageBase[]) protoList.toArray(new EntryMessage[protoList.size()]);
        // Setting relatedFiles, even to an empty list, marks the wrapper as loaded. bind then
        // skips the fetch, and UploadAdapter accepts clicks on it.
        fileWrapper.relatedFiles = builtStructs == null ? null : ProtoTransport.castProtoList(Arrays.asList(builtStructs), EntryMessage.class);
    }

    public ThumbnailSubscriber(UploadItemViewHolder aUploadItemViewHolder, FileWrapper aFileWrapper) {
        this.holder = aUploadItemViewHolder;
        this.item = aFileWrapper;
    }
}
