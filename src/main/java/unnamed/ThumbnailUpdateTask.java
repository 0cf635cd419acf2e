/*
 * CardViewHolder.bind posts this task with a 48 ms delay to load each file's thumbnail into the
 * matching card. It first checks that the fragment's root view exists, that the holder is still
 * tagged with the same item, and that an activity is available. For up to three files it sets
 * transition names and starts square-sized requests, each with its own ThumbnailLoadListener. If
 * no file has a thumbnail URL, it shows the placeholder overlay directly.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.cardview.widget.CardView;

import java.util.Collection;
import java.util.Iterator;

/**
 * Loads the thumbnails of a bound item into the cards of its holder.
 */
final class ThumbnailUpdateTask implements Runnable {
    private final CardViewHolder holder;
    private final VersionWithFiles item;

    public ThumbnailUpdateTask(CardViewHolder holder, VersionWithFiles item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        final CardViewHolder holder = this.holder;
        final VersionWithFiles item = this.item;
        // Skip if the holder has been bound to another item in the meantime.
        if (holder.fragment.rootView == null || !ObjectUtils.equal(holder.itemView.getTag(R.id.item_data), item)) {
            return;
        }

        final Collection<? extends FileRecord> files = item.files;
        final HostActivity activity = holder.fragment.getActivity();
        if (activity == null) return;

        final Resources resources = activity.getResources();
        boolean noPreview = true;

        if (files != null && !files.isEmpty()) {
            // For example, two files and three thumbnails load only cards 0 and 1, and card 2
            // keeps the background color from bind.
            final int cardCount = Math.min(holder.thumbnails.length, files.size());
            final Iterator<? extends FileRecord> iterator = files.iterator();

            for (int i = 0; i < cardCount; i++) {
                final FileRecord file = iterator.next();
                // Using the file name as the transition name matches the ViewNameKey pairs that
                // CardAdapter.onClick builds.
                AccessibilityCompat.setTransitionName(holder.thumbnails[i], file.fileName);

                final String thumbnailUrl = FileWrapper.getThumbnailUrl(file.file);
                final CardView card = holder.cardViews[i];

                // Files without a URL leave noPreview unchanged, and a single file with a URL is
                // enough to skip the overlay.
                if (!StringUtil.isNullOrEmpty(thumbnailUrl)) {
                    // The same dimension is used for both width and height, giving a square
                    // request.
                    final int cardSideLength = resources.getDimensionPixelSize(R.dimen.archived_preview_size);
                    noPreview = false;
                    ImageRequest request = CardViewHolder.computeImageSize(file.file, cardSideLength, cardSideLength);
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                        request = (BitmapImageRequest) request.toLegacyRequest();
                    }

                    // Each card gets its own listener, so a successful load recolors only that
                    // card.
                    holder.imageLoader.load(ImageUtils.toImageModel(thumbnailUrl))
                            .listener(new ThumbnailLoadListener(holder, card))
                            .apply(request)
                            .transition(ImageTransitions.defaultTransition())
                            .into(holder.thumbnails[i]);
                }
            }
        }

        // No thumbnail is being loaded, so show the placeholder overlay.
        if (noPreview) {
            // These steps match ThumbnailLoadListener.onLoadFailed, since no load will arrive to
            // trigger it.
            holder.thumbnails[0].setBackgroundColor(Color.TRANSPARENT);
            holder.overlayView.setVisibility(View.VISIBLE);
            holder.fragment.scheduleScrollAction();
        }
    }
}
