/*
 * Collection row with a name, a count, a date and three stacked thumbnails. bind resets every
 * part. If the wrapper's related files are already known, it shows the stats at once; otherwise it
 * fetches the entry and lets AttachmentSubscriber and ThumbnailSubscriber fill the row in later.
 * Requests are registered with the fragment passed in as the disposable container.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

final class UploadItemViewHolder extends BaseItemViewHolder {
    private final TextView countView;
    private final TextView dateView;
    public final DisposingView attachmentLoader;
    public final ImageView[] thumbnails;
    public final ProjectWrapper item;
    private final TextView nameView;
    public final ProjectApiClient repository;

    @Override
    public final void recycle() {
        // Clears all three slots so loads started for a previous item cannot land in the reused
        // row.
        for (ImageView imageView : this.thumbnails) {
            this.imageLoader.clear(imageView);
        }
    }

    public final void bindStats(FileWrapper fileWrapper) {
        // -1 stands for no count to show.
        int count = -1;
        EntryMessage file = fileWrapper.file;
        if (file.hasCount) {
            count = file.count;
            // The count is shown only when present and above zero. For example, a count of 0 hides
            // the view, and a count of 5 shows "5".
            if (count <= 0) {
                count = -1;
            }
        }
        if (count != -1) {
            this.countView.setVisibility(0);
            this.countView.setText(String.valueOf(count));
        } else {
            this.countView.setVisibility(8);
        }
        StyleMessage style = fileWrapper.file.style;
        // A missing style falls back to the default instance's seconds. The timestamp is formatted
        // against the current year, with the short format or the full format.
        this.dateView.setText(TimeFormatter.formatTimestampByYear((style == null ? StyleMessage.DEFAULT_INSTANCE : style).seconds, TimeUnit.SECONDS, TimeFormatter.CURRENT_YEAR, DateFormats.shortDateFormat, DateFormats.fullDateFormat));
        this.dateView.setVisibility(0);
    }

    @Override
    public final void bind(MetadataSource dataModel) {
        FileWrapper fileWrapper = (FileWrapper) dataModel;
        super.bind(fileWrapper);
        fileWrapper.getClass();
        this.itemView.setTag(R.id.view_holder_item, fileWrapper);
        this.nameView.setText(fileWrapper.file.displayName);
        // Count is GONE and date is INVISIBLE until stats arrive. INVISIBLE keeps the date's space
        // in the layout.
        this.countView.setVisibility(8);
        this.dateView.setVisibility(4);
        // Resets each slot: the front gets the placeholder image, and the middle and back are
        // emptied, so no old thumbnails stay visible.
        for (int i = 0; i < 3; i++) {
            this.thumbnails[i].setBackgroundColor(ResourceUtils.getColor(this.thumbnails[i].getContext(), R.color.thumbnail_background));
            if (i == 0) {
                this.thumbnails[0].setImageResource(R.drawable.thumbnail_placeholder_background);
            } else {
                this.thumbnails[i].setImageDrawable(null);
            }
        }
        // A null related-files list means the entry has not been fetched yet. Otherwise the stats
        // are bound at once and no request is made.
        if (fileWrapper.getRelatedFiles() == null) {
            DisposingView disposingView = this.attachmentLoader;
            DeferredResult deferredResult = this.repository.updateFile(fileWrapper.file).observeOn(ThreadSchedulers.mainThread());
            AttachmentSubscriber attachmentSubscriber = new AttachmentSubscriber(this, fileWrapper);
            deferredResult.subscribe(attachmentSubscriber);
            disposingView.addDisposable(attachmentSubscriber);
        } else {
            bindStats(fileWrapper);
        }
    }

    public UploadItemViewHolder(DisposingView disposingView, View view, ImageLoader iconLoader, ProjectApiClient projectClient, ProjectWrapper item2) {
        super(view, iconLoader);
        this.attachmentLoader = disposingView;
        this.nameView = (TextView) view.findViewById(R.id.collection_name);
        this.countView = (TextView) view.findViewById(R.id.collection_count);
        this.dateView = (TextView) view.findViewById(R.id.collection_date);
        this.thumbnails = new ImageView[]{(ImageView) view.findViewById(R.id.collection_thumbnail_front), (ImageView) view.findViewById(R.id.collection_thumbnail_middle), (ImageView) view.findViewById(R.id.collection_thumbnail_back)};
        this.repository = projectClient;
        this.item = item2;
        // The middle and back thumbnails get alphas from fraction resources.
        this.thumbnails[1].setAlpha(view.getResources().getFraction(R.fraction.upload_thumbnail_middle_alpha, 1, 10));
        this.thumbnails[2].setAlpha(view.getResources().getFraction(R.fraction.upload_thumbnail_back_alpha, 1, 10));
    }
}
