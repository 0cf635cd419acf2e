/*
 * Adapter for Project cards. Each row is an ItemCardViewHolder that gets this adapter as its click
 * listener. Clicks the holder does not use for selection come back to onClick, which wraps the
 * clicked project and passes it to clickHandler.onSave.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ItemCardAdapter extends SelectableItemsAdapter
    implements View.OnClickListener {

  private static final ItemCardComparator DIFF_CALLBACK = new ItemCardComparator();

  private final SessionStateCallback clickHandler;
  private final BaseProjectFragment fragment;
  private final ImageLoader imageLoader;

  public ItemCardAdapter(
      BaseProjectFragment fragment,
      SessionStateCallback clickHandler) {
    super(DIFF_CALLBACK);
    this.imageLoader = ComponentProvider.f(fragment);
    this.fragment = fragment;
    this.clickHandler = clickHandler;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_main,
        parent, false);

    ItemCardViewHolder newHolder =
        new ItemCardViewHolder(fragment, cardView, imageLoader, this);
    return newHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final ItemCardViewHolder actualHolder = (ItemCardViewHolder) holder;
    actualHolder.bind((Project) b(position));

    // Added on every bind; the listener removes itself at the next pre-draw and refreshes the
    // checked state for the holder's adapter position.
    actualHolder.checkOverlay.getViewTreeObserver().addOnPreDrawListener(
        new ScrollOnPreDrawListener(actualHolder));
  }

  @Override
  public void onClick(View v) {
    // With no handler, plain clicks are ignored.
    if (clickHandler == null) {
      return;
    }

    // The tag is the Project that ItemCardViewHolder.bind stored on the item view.
    Object tag = v.getTag(R.id.list_item);
    if (tag instanceof Project) {
      Project project = (Project) tag;

      ProjectBuilder builder = ProjectWrapper.newBuilder();
      builder.setProject(project.project);
      clickHandler.onSave(builder.build(), null);
    }
  }
}
