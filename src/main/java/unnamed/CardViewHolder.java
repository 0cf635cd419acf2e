package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Card containing the overlaid preview images for a version.
 */
final class CardViewHolder extends BaseItemViewHolder<VersionWithFiles> implements View.OnLongClickListener, View.OnClickListener {
    public static final int FLAG_NONE = 0;
    /**
     * Dimensions applied to the three cards.
     */
    private static final int[] cardSizeRes = {R.dimen.item_main_card, R.dimen.item_back_card, R.dimen.item_peek_card};
    /**
     * Alpha fractions of the three thumbnails.
     */
    private static final int[] alphaRes = {R.fraction.main_item_alpha, R.fraction.back_item_alpha, R.fraction.item_alpha};

    /**
     * Fragment used for this card.
     */
    public final ProjectHomeFragment fragment;
    /**
     * Updates the checked state of the card.
     */
    public final CheckableItemView clickHandler;
    /**
     * Highlighting layout of the card.
     */
    public final View itemRoot;
    /**
     * Overlay view of the front card.
     */
    public final View overlayView;
    /**
     * CardViews for the stack.
     */
    public final CardView[] cardViews;
    /**
     * Thumbnail holder for each of the cards.
     */
    public final ImageView[] thumbnails;
    private final CardView cardView;
    private final View.OnClickListener clickListener;
    private final int backgroundColor;
    private final SelectionState settings;
    private final TextView titleView;
    private final TextView countView;
    private final TextView dateView;

    /**
     * Child views are looked up once here; cardViews, thumbnails and overlayView are indexed by
     * card position in ThumbnailUpdateTask and ThumbnailLoadListener.
     */
    public CardViewHolder(View itemView,
                          ImageLoader imageLoader,
                          ProjectHomeFragment fragment,
                          View.OnClickListener clickListener) {
        super(itemView, imageLoader);

        this.fragment = fragment;
        this.clickListener = clickListener;

        final SelectionState settings = this.settings = fragment.selection;

        final Context context = fragment.getContext();
        backgroundColor = ResourceUtils2.getColor(context, R.color.thumbnail_background);

        itemRoot = itemView.findViewById(R.id.highlighting_layout);
        cardView = itemView.findViewById(R.id.main_card);
        titleView = itemView.findViewById(R.id.project_title);
        countView = itemView.findViewById(R.id.project_version_count);
        dateView = itemView.findViewById(R.id.project_last_modified);

        // Initialize the overlaid previews.
        final CardView[] cardViews = this.cardViews = new CardView[3];
        // Files are assigned to cards in this index order, and card 0 holds the overlay and the
        // thumbnail used for the placeholder.
        cardViews[0] = itemView.findViewById(R.id.card_main);
        cardViews[1] = itemView.findViewById(R.id.card_back);
        cardViews[2] = itemView.findViewById(R.id.card_front);
        overlayView = cardViews[0].findViewById(R.id.archived_content);

        final ImageView[] thumbnails = this.thumbnails = new ImageView[cardViews.length];
        final Resources resources = fragment.getResources();
        for (int i = 0; i < thumbnails.length; i++) {
            // cardSizeRes and alphaRes are read with the same index, so both arrays must keep the
            // order of cardViews.
            AccessibilityCompat.setElevation(cardViews[i], resources.getDimension(cardSizeRes[i]));
            thumbnails[i] = cardViews[i].findViewById(R.id.archived_image);

            // Scale the alpha channel of the thumbnail.
            final float[] values = new ColorMatrix().getArray();
            // Index 18 of the row-major 4x5 matrix scales alpha (row 3, column 3). With base 1 a
            // plain fraction comes back as is, e.g. 80% gives 0.8; a %p value is scaled by 10
            // instead.
            values[18] = resources.getFraction(alphaRes[i], 1, 10);

            final ColorMatrix colorTransform = new ColorMatrix(values);
            thumbnails[i].setColorFilter(new ColorMatrixColorFilter(colorTransform));
            // Kept as 0..255, e.g. 0.8 becomes 204.
            thumbnails[i].setTag(R.id.flat_image_alpha_value, Math.round(values[18] * 255));
        }

        clickHandler = new CheckableItemView(fragment, settings, itemRoot, (ViewStub) itemRoot.findViewById(R.id.highlighting_stub), cardView);

        // Route clicks on the item view to this holder.
        AccessibilityHelper.bindClickListener(fragment.visualElementLogger, itemView, this, false);
        // Long clicks go to onLongClick, which may start selection.
        itemView.setLongClickable(true);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public final void recycle() {
        // Pending loads are cancelled so a recycled view is not filled by the previous item's
        // request.
        for (ImageView thumbnail : thumbnails) {
            // Stop all loading of thumbnails and remove them.
            imageLoader.clear(thumbnail);
            AccessibilityCompat.setTransitionName(thumbnail, null);
        }
        // The thumbnails are gone, so the next bind must load them again.
        itemView.setTag(R.id.item_data, null);
    }

    @Override
    public final void bind(VersionWithFiles item) {
        // A null item throws here, before any view is changed.
        super.bind(Objects.requireNonNull(item));

        // Update the shared transition's target list for this card.
        Object sharedTransition = fragment.getSharedTransition();
        // This runs before the unchanged-content check, so it happens on every bind.
        if (sharedTransition != null) {
            ((OverlayPopup) sharedTransition).targets = OverlayPopup.updateTargets(((OverlayPopup) sharedTransition).targets, cardView, false);
        }

        // Skip binding if the content did not change
        if (ObjectUtils.equal(item, this.itemView.getTag(R.id.item_data))) return;

        // Cleared first so a ThumbnailUpdateTask still queued for the previous item finds a
        // mismatch and does nothing.
        itemView.setTag(R.id.item_data, null);
        // CardAdapter.onClick reads the holder back from this tag.
        itemView.setTag(R.id.base_item_view_holder, this);
        itemRoot.setContentDescription(item.getDisplayName());

        cardView.setCardBackgroundColor(backgroundColor);

        for (CardView cardView : cardViews) {
            cardView.setCardBackgroundColor(backgroundColor);
        }

        overlayView.setVisibility(View.GONE);

        final ImageView[] thumbnails = this.thumbnails;
        for (int i = 0; i < thumbnails.length; i++) {
            final ImageView thumbnail = thumbnails[i];
            imageLoader.clear(thumbnail);
            AccessibilityCompat.setTransitionName(thumbnail, null);
            thumbnail.setBackground(null);
            // Colored background shows while the thumbnail loads.
            thumbnail.setBackgroundColor(backgroundColor);
        }

        titleView.setText(item.getDisplayName());
        countView.setVisibility(View.GONE);
        dateView.setText("");

        // -1 stands for no count: a missing, zero or negative count hides countView.
        final int versionCount = item.getFile().hasCount && item.getFile().count > 0 ? item.getFile().count : -1;
        if (versionCount != -1) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(versionCount));
        } else {
            countView.setVisibility(View.GONE);
        }

        final StyleMessage style = item.getFile().style;
        // A missing lastModified falls back to the default instance's seconds.
        final CharSequence displayStyleInfo = TimeFormatter.formatTimestampByYear((style == null
                ? StyleMessage.DEFAULT_INSTANCE
                : style).seconds, TimeUnit.SECONDS, TimeFormatter.CURRENT_YEAR, ProjectHomeFragment.shortDateFormat, ProjectHomeFragment.fullDateFormat);
        dateView.setText(displayStyleInfo);
        dateView.setVisibility(View.VISIBLE);

        // Mark this item is bound to the specified data to prevent content overwriting.
        itemView.setTag(R.id.item_data, item);
        // Load the thumbnails shortly after binding.
        itemView.postDelayed(new ThumbnailUpdateTask(this, item), 48L);
    }

    @Override
    public final void onClick(View view) {
        // NO_POSITION occurs e.g. during removal or before layout; the click then skips selection.
        int pos = getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            clickListener.onClick(view);
            return;
        }
        // First try to toggle the checked state. If that fails then activate the bound file.
        if (settings.toggleSelected(pos)) {
            // When the toggle leaves nothing selected, action mode ends.
            if (settings.getSelectedIds().isEmpty()) {
                fragment.finishActionMode();
            }
            clickHandler.updateChecked(pos);
        } else {
            clickListener.onClick(view);
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        // Try to start the selection
        return fragment.selectionActive && fragment.startSelection(getAdapterPosition());
    }
}
