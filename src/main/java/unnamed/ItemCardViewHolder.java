/*
 * Shows one Project as a card with a title, a content description and an optional remote
 * thumbnail, and handles selection when the fragment has a selection tracker. bind loads the image
 * through imageLoader with an ImageLoadListener, which shows the thumbnail view again if the load
 * fails. A click first tries to toggle selection; if that does not happen, the click is forwarded
 * to the adapter. A long click asks the fragment to start selection at this position.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

final class ItemCardViewHolder extends BaseItemViewHolder<Project>
    implements View.OnLongClickListener, View.OnClickListener {

  public static final int INITIAL_POSITION = 0;

  private final SelectionState selectionTracker;
  private final BaseProjectFragment fragment;
  public final CardView cardView;
  public final View checkOverlay;
  private final View.OnClickListener clickListener;
  private final ImageView overlayIcon;
  private final TextView titleView;
  public final ImageView thumbnail;
  private final int cornerRadius;
  public CheckableItemView actionHelper;

  public ItemCardViewHolder(BaseProjectFragment fragment, View view,
                     ImageLoader imageLoader, View.OnClickListener clickListener) {
    super(view, imageLoader);
    // getClass() throws NullPointerException at once when fragment is null.
    fragment.getClass();
    this.fragment = fragment;
    this.clickListener = clickListener;
    this.selectionTracker = fragment.selection;
    this.checkOverlay = view.findViewById(R.id.checkable_view_overlay);
    this.cardView = view.findViewById(R.id.card_view);
    this.thumbnail = view.findViewById(R.id.thumbnail);
    this.overlayIcon = view.findViewById(R.id.overlay_icon);
    this.titleView = view.findViewById(R.id.title);
    // The value comes from the thumbnail_background color resource; bind passes it to cardView.a
    // on every bind, which resets what ImageLoadListener set on success.
    this.cornerRadius =
        ResourceUtils2.u(itemView.getContext(), R.color.thumbnail_background);

    // Without a tracker, long clicks stay off and actionHelper stays null.
    if (selectionTracker != null) {
      this.actionHelper = new CheckableItemView(fragment, selectionTracker, checkOverlay,
          (ViewStub) checkOverlay.findViewById(R.id.checkable_view_stub),
          this.cardView);

      view.setLongClickable(true);
      view.setOnLongClickListener(this);
    }

    AccessibilityHelper.bindClickListener(fragment.visualElementLogger, view,
        ItemCardViewHolder.this, /* isParent= */ false);
  }

  @Override
  public void recycle() {
    imageLoader.m(overlayIcon);
  }

  @Override
  public void bind(Project project) {
    super.bind(project);

    // Fails fast with NullPointerException for a null project.
    project.getClass();

    cardView.a( /* color= */ cornerRadius);
    // ItemCardAdapter.onClick reads this tag back to find the clicked project.
    itemView.setTag(R.id.list_item, project);

    titleView.setText(project.displayName);
    checkOverlay.setContentDescription(project.displayName);

    String thumbnailUrl = project.project.d;
    // An empty or null URL starts no load, clears any request on overlayIcon and keeps the
    // thumbnail view visible.
    if (TextUtils.isEmpty(thumbnailUrl)) {
      imageLoader.m(overlayIcon);
      thumbnail.setVisibility(View.VISIBLE);
      return;
    }

    // The thumbnail view stays hidden unless the load fails, when ImageLoadListener shows it
    // again.
    thumbnail.setVisibility(View.GONE);

    imageLoader.k(ImageUtils.toImageModel(thumbnailUrl))
        .c(new ImageLoadListener(this))
        .j(BitmapImageRequest.c())
        .b(akw.b())
        .l(overlayIcon);
  }

  @Override
  public void onClick(View v) {
    int position = getAdapterPosition();
    // -1 means the holder has no adapter position. In that case, with no tracker, or when
    // toggleSelected returns false, the click goes to the adapter as a plain click.
    if (position == -1 || selectionTracker == null
        || !selectionTracker.toggleSelected(position)) {
      clickListener.onClick(v);
      return;
    }

    // Deselecting the last item ends the action mode.
    if (selectionTracker.getSelectedIds().isEmpty()) {
      fragment.finishActionMode();
    }

    actionHelper.updateChecked(position);
  }

  @Override
  public boolean onLongClick(View v) {
    // The click counts as handled only when a tracker exists and the fragment starts selection.
    return selectionTracker != null
        && fragment.startSelection(getAdapterPosition());
  }
}
