/*
 * Refreshes one collection row: the incoming entry is folded into the row's wrapper, and once the
 * fetch completes the row's count and date are bound and a second request starts for its related
 * files. onNext only touches the wrapper when the entry differs from the one it already holds.
 * onComplete runs the thumbnail request on the main thread and registers its subscriber with the
 * row's disposable container. Errors are only logged.
 */
package unnamed;

import android.util.Log;

final class AttachmentSubscriber extends BaseAsyncTask {
    final UploadItemViewHolder holder;
    final FileWrapper item;

    @Override
    public final void onComplete() {
        // Re-tagging with the same wrapper object keeps ThumbnailSubscriber's tag check matching
        // this item, unless the row has since been rebound.
        this.holder.itemView.setTag(R.id.view_holder_item, this.item);
        this.holder.bindStats(this.item);
        UploadItemViewHolder uploadItemViewHolder = this.holder;
        ProjectWrapper projectWrapper = uploadItemViewHolder.item;
        FileWrapper fileWrapper = this.item;
        DisposingView disposingView = uploadItemViewHolder.attachmentLoader;
        ProjectApiClient repository = uploadItemViewHolder.repository;
        Project2 project = projectWrapper.project;
        DeferredResult deferredResult = repository.downloadChunk(fileWrapper.file, 3, null, SortOrder.RANK).observeOn(ThreadSchedulers.mainThread());
        ThumbnailSubscriber thumbnailSubscriber = new ThumbnailSubscriber(uploadItemViewHolder, fileWrapper);
        deferredResult.subscribe(thumbnailSubscriber);
        // Registering the subscriber with the container lets it be disposed together with the
        // row's other pending requests.
        disposingView.addDisposable(thumbnailSubscriber);
    }

    @Override
    public final void onError(Throwable cause) {
        Log.e(CollectionSelectionFragment.TAG, "Error while getting attached files", cause);
    }

    @Override
    public final void onNext(Object obj) {
        EntryMessage file = (EntryMessage) obj;
        // An equal entry leaves the wrapper as it is, so nothing is rebuilt.
        if (!ObjectUtils.equal(file, this.item.file)) {
            FileWrapper oldWrapper = this.item;
            FileWrapperBuilder builder = FileWrapper.builder();
            builder.setFile(file);
            FileWrapper newWrapper = builder.build();
            // The existing wrapper is updated in place rather than replaced, because the adapter
            // list and the view tag both refer to this object.
            oldWrapper.setRelatedFiles(newWrapper.getRelatedFiles());
            oldWrapper.name = newWrapper.name;
            oldWrapper.setFile(newWrapper.file);
        }
    }

    public AttachmentSubscriber(UploadItemViewHolder aUploadItemViewHolder, FileWrapper aFileWrapper) {
        this.holder = aUploadItemViewHolder;
        this.item = aFileWrapper;
    }
}
