/*
 * Holds one file card: binds a record's name, frame-count badge, duration and thumbnail, and
 * routes clicks between selection toggling and the adapter. Bind tags the item view with the
 * record and this holder, and the adapter's click handler reads the record back. Selection state
 * is shared with the fragment, and the checkable helper redraws the check mark for a position.
 * Thumbnails either load from the record's URL through the image loader or fall back to a
 * placeholder, and in the fallback case the fragment's postponed enter transition is started here.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

final class FileCellViewHolder extends BaseItemViewHolder<FileRecord> implements View.OnLongClickListener, View.OnClickListener {
    public static final int NO_FLAGS = 0;
    public final CollectionHomeFragment fragment;
    public final CheckableItemView menuHelper;
    public final ImageView thumbnail;
    private final SelectionState selection;
    private final Resources resources;
    private final View.OnClickListener clickListener;
    private final TextView countText;
    private final TextView durationText;
    private final TextView nameText;
    private final ViewGroup container;
    private final View badgeView;

    @Override
    public final void recycle() {
        this.imageLoader.clear(this.thumbnail);
    }

    @Override
    public final void bind(FileRecord FileRecord) {
        super.bind(FileRecord);
        // Throws NullPointerException for a null record before any of this holder's views change.
        FileRecord.getClass();
        // The file name, which DiffCallback also uses as item identity, names the thumbnail's
        // shared-element transition.
        AccessibilityCompat.setTransitionName(this.thumbnail, FileRecord.fileName);
        // The record tag is what CollectionAdapter.onClick reads back; the holder tag stores this
        // holder on the item view.
        this.itemView.setTag(R.id.collection_file_info, FileRecord);
        this.itemView.setTag(R.id.collection_view_holder_key, this);
        this.itemView.setContentDescription(FileRecord.displayName);
        this.nameText.setText(FileRecord.displayName);
        FrameStats stats = FileRecord.file.stats;
        // Missing stats fall back to the default instance, so the frame count can be read without
        // a further null check.
        if (stats == null) {
            stats = FrameStats.DEFAULT_INSTANCE;
        }
        long j = stats.frameCount;
        // A positive count, for example 12, shows the badge (VISIBLE, 0) with the text "12"; zero
        // or a negative count hides the badge with GONE (8).
        if (j > 0) {
            this.badgeView.setVisibility(0);
            this.countText.setText(String.valueOf(j));
        } else {
            this.badgeView.setVisibility(8);
        }
        this.thumbnail.setContentDescription(this.resources.getString(R.string.image_gallery_item_desc, FileRecord.displayName));
        this.thumbnail.setBackgroundColor(ResourceUtils2.getColor(this.thumbnail.getContext(), R.color.collection_item_background));
        EntryMessage entry = FileRecord.file;
        boolean isVideo = MediaMimeFilter.isVideoItem(entry);
        // Only a video with an extra message shows its duration; a video without one falls through
        // to the shared path below, like a non-video.
        if (isVideo) {
            ExtraMessage duration = entry.extra;
            if (duration != null) {
                // The extra is converted to milliseconds and formatted as elapsed time, then shown
                // with VISIBLE (0).
                this.durationText.setText(TimeFormatter.formatElapsedTime(DurationUtil.toMillis(duration)));
                this.durationText.setVisibility(0);
                // Inside this branch isVideo is always true, so a missing URL here always shows
                // the empty video icon.
                if (StringUtil.isNullOrEmpty(FileRecord.getThumbnailUrl())) {
                    if (isVideo) {
                        this.thumbnail.setImageResource(R.drawable.empty_video_icon);
                    } else if (MediaMimeFilter.isImageMimeType(FileRecord.file.mimeType)) {
                        this.thumbnail.setImageResource(R.drawable.empty_picture_icon);
                    }
                    this.thumbnail.setScaleType(ImageView.ScaleType.CENTER);
                    // With no image load to wait for, the fragment's postponed enter transition is
                    // started directly.
                    this.fragment.startPostponedEnterTransition();
                    return;
                }
                this.thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                int dimensionPixelSize = this.resources.getDimensionPixelSize(R.dimen.capture_iter_thumbnail_size);
                ImageRequest computeImageSize = computeImageSize(FileRecord.file, dimensionPixelSize, dimensionPixelSize);
                if (Build.VERSION.SDK_INT <= 26) {
                    computeImageSize = (BitmapImageRequest) computeImageSize.disallowHardwareConfig();
                }
                this.imageLoader.load(ImageUtils.toImageModel(FileRecord.getThumbnailUrl())).listener(new FileCellThumbnailLoadListener(this)).apply(computeImageSize).transition(CrossFadeTransitions.withCrossFade()).into(this.thumbnail);
                return;
            }
        }
        // INVISIBLE (4) hides the duration but keeps its space in the layout.
        this.durationText.setVisibility(4);
        if (StringUtil.isNullOrEmpty(FileRecord.getThumbnailUrl())) {
            if (isVideo) {
                this.thumbnail.setImageResource(R.drawable.empty_video_icon);
            } else if (MediaMimeFilter.isImageMimeType(FileRecord.file.mimeType)) {
                this.thumbnail.setImageResource(R.drawable.empty_picture_icon);
            } else {
                // Records that are neither video nor image get no drawable, so a recycled card
                // does not keep an earlier record's picture.
                this.thumbnail.setImageDrawable(null);
            }
            this.thumbnail.setScaleType(ImageView.ScaleType.CENTER);
            this.fragment.startPostponedEnterTransition();
            return;
        }
        this.thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int dimensionPixelSize2 = this.resources.getDimensionPixelSize(R.dimen.capture_iter_thumbnail_size);
        ImageRequest computeImageSize2 = computeImageSize(FileRecord.file, dimensionPixelSize2, dimensionPixelSize2);
        if (Build.VERSION.SDK_INT <= 26) {
            computeImageSize2 = (BitmapImageRequest) computeImageSize2.disallowHardwareConfig();
        }
        this.imageLoader.load(ImageUtils.toImageModel(FileRecord.getThumbnailUrl())).listener(new FileCellThumbnailLoadListener(this)).apply(computeImageSize2).transition(CrossFadeTransitions.withCrossFade()).into(this.thumbnail);
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition = getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, for example while the item is being removed; such clicks
        // go straight to the adapter's listener.
        if (adapterPosition == -1) {
            this.clickListener.onClick(view);
        } else if (view.getId() == R.id.select_button) {
            // When toggleSelected returns false, the click is forwarded to the adapter as an
            // ordinary open click instead.
            if (!this.selection.toggleSelected(adapterPosition)) {
                this.clickListener.onClick(view);
                return;
            }
            // Deselecting the last item ends the action mode, whose destroy callback then clears
            // the fragment's reference.
            if (this.selection.getSelectedIds().isEmpty()) {
                CollectionHomeFragment fragment = this.fragment;
                String str = CollectionHomeFragment.logTag;
                ActionMode actionMode = fragment.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
            }
            this.menuHelper.updateChecked(adapterPosition);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        // The fragment's result decides whether the long click is consumed; the position passed
        // may be -1.
        return this.fragment.startSelection(getAdapterPosition());
    }

    public FileCellViewHolder(CollectionHomeFragment fragment, View view, View.OnClickListener onClickListener, ImageLoader ImageLoader, int height) {
        super(view, ImageLoader);
        this.fragment = fragment;
        this.resources = this.fragment.getResources();
        this.clickListener = onClickListener;
        this.selection = this.fragment.selection;
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        // Every card gets the height the adapter was given, overriding the inflated layout height.
        layoutParams.height = height;
        this.itemView.setLayoutParams(layoutParams);
        this.badgeView = view.findViewById(R.id.badge_view);
        this.countText = (TextView) view.findViewById(R.id.frame_count_view);
        this.nameText = (TextView) view.findViewById(R.id.file_name);
        this.container = (ViewGroup) view.findViewById(R.id.file_container);
        this.thumbnail = (ImageView) view.findViewById(R.id.file_thumbnail);
        this.durationText = (TextView) view.findViewById(R.id.clip_time);
        this.thumbnail.setTag(R.id.alpha_tag, Integer.valueOf(255));
        this.menuHelper = new CheckableItemView(fragment, this.selection, view, (ViewStub) view.findViewById(R.id.collection_select_button), this.container);
        AccessibilityHelper.bindClickListener(fragment.visualElementLogger, view, this, false);
        view.setLongClickable(true);
        view.setOnLongClickListener(this);
    }
}
