/*
 * Card row for one project. It shows the title, loads the thumbnail from the wrapper's description
 * text, and falls back to a placeholder when that text is empty. When the host fragment has a
 * selection state, long-click starts selection and later clicks toggle the card's checked state.
 * Otherwise clicks go to the supplied listener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

final class CardItemViewHolder extends BaseItemViewHolder implements View.OnLongClickListener, View.OnClickListener {
    private final BaseProjectFragment host;
    private final ImageView thumbnail;
    private final TextView title;
    public final View thumbnailFrame;
    public final CardView card;
    private final View.OnClickListener clickListener;
    private final SelectionState selection;
    public CheckableItemView expander;
    private final int backgroundColor;
    public final ImageView placeholder;
    public static final int VIEW_TYPE = 0;

    @Override
    public final void recycle() {
        // Cancels or clears the thumbnail load so a recycled card does not receive the previous
        // item's image.
        this.imageLoader.clear(this.thumbnail);
    }

    @Override
    public final void bind(MetadataSource dataWrapper) {
        ProjectWrapper wrapper = (ProjectWrapper) dataWrapper;
        super.bind(wrapper);
        wrapper.getClass();
        // The background is reset on every bind because CardImageLoadListener turns it white after
        // a load succeeds.
        this.card.setCardBackgroundColor(this.backgroundColor);
        this.itemView.setTag(R.id.view_holder_item, wrapper);
        this.title.setText(wrapper.getTitle());
        this.thumbnailFrame.setContentDescription(wrapper.getTitle());
        // The description is used as the thumbnail address. When it is empty, the placeholder is
        // shown (0 is VISIBLE) and no load starts; otherwise the placeholder is hidden (8 is
        // GONE).
        String thumb = wrapper.getDescription();
        if (TextUtils.isEmpty(thumb)) {
            this.placeholder.setVisibility(0);
            return;
        }
        this.placeholder.setVisibility(8);
        this.imageLoader.load(ImageUtils.toImageModel(thumb)).listener(new CardImageLoadListener(this)).apply(BitmapImageRequest.defaultSize()).transition(FadeTransitions.crossFade()).into(this.thumbnail);
    }

    @Override
    public final void onClick(View view) {
        int position = getAdapterPosition();
        // A position of -1 means the holder has no adapter position. That case, and screens
        // without selection, fall through to the normal click.
        if (position == -1 || this.selection == null) {
            this.clickListener.onClick(view);
        } else if (this.selection.toggleSelected(position)) {
            if (this.selection.getSelectedIds().isEmpty()) {
                this.host.finishActionMode();
            }
            this.expander.updateChecked(position);
        } else {
            this.clickListener.onClick(view);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        // Without a selection state, long-click is not consumed.
        return this.selection != null && this.host.startSelection(getAdapterPosition());
    }

    public CardItemViewHolder(BaseProjectFragment aBaseProjectFragment, View view, ImageLoader loader, View.OnClickListener clickListener2) {
        super(view, loader);
        if (aBaseProjectFragment == null) {
            throw new NullPointerException();
        }
        this.host = aBaseProjectFragment;
        this.clickListener = clickListener2;
        this.selection = aBaseProjectFragment.selection;
        this.thumbnailFrame = view.findViewById(R.id.project_card_thumbnail_frame);
        this.card = (CardView) view.findViewById(R.id.project_card);
        this.placeholder = (ImageView) view.findViewById(R.id.card_placeholder);
        this.thumbnail = (ImageView) view.findViewById(R.id.project_card_thumbnail);
        this.title = (TextView) view.findViewById(R.id.project_card_title);
        this.backgroundColor = ResourceUtils.getColor(view.getContext(), R.color.thumbnail_background);
        // The checkable overlay and long-click are wired only when selection exists, so expander
        // stays null otherwise.
        if (this.selection != null) {
            this.expander = new CheckableItemView(aBaseProjectFragment, this.selection, this.thumbnailFrame, (ViewStub) this.thumbnailFrame.findViewById(R.id.card_checkable_stub), this.card);
            view.setLongClickable(true);
            view.setOnLongClickListener(this);
        }
        AccessibilityHelper.bindClickListener(aBaseProjectFragment.visualElementLogger, view, this, false);
    }
}
