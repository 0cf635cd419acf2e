/*
 * Binds a list of iteration messages into recycled rows that show the version number, creation
 * time, author name and photo, and an optional description. The row matching the dialog's current
 * iteration gets a highlighted background. A tapped row's message travels back to the dialog's
 * target fragment as an Intent result, and then the dialog closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** A {@link IterationListAdapter} to display iteration info on a selection dialog fragment. */
final class IterationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements View.OnClickListener {

  private final IterationSelectionDialog fragment;
  /**
   * Copied once from the dialog's iteration in the constructor, so later changes to that field
   * don't move the highlight.
   */
  private final int selectedIterationId;
  private final VisualElementLogger imageLoader;
  private final int linkColor;

  public IterationListAdapter(IterationSelectionDialog fragment) {
    this.fragment = fragment;
    this.selectedIterationId = fragment.iteration.versionNumber;
    this.imageLoader = fragment.imageLoader;
    // Resolved once here and passed to every view holder that onCreateViewHolder creates.
    linkColor = ResourceUtils2.getColor(fragment.getContext(), R.color.iteration_link);
  }

  @Override
  public int getItemCount() {
    // Rows can be counted before items is assigned, and a null list counts as zero rows.
    return items == null ? 0 : items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    EntryMessage iteration = items.get(position);
    InspectInfoViewHolder viewHolder = (InspectInfoViewHolder) holder;
    int selectedId = selectedIterationId;
    int iterationNumber = iteration.versionNumber;
    // The tag lets onClick find the message for the tapped row without looking up its position.
    viewHolder.itemView.setTag(R.id.item, iteration);
    if (selectedId == iterationNumber) {
      viewHolder.itemView.setBackgroundColor(viewHolder.position);
    } else {
      // Rows are reused, so a non-selected row must drop any highlight left over from an earlier
      // binding.
      viewHolder.itemView.setBackground(null);
    }
    viewHolder.titleView.setText(String.valueOf(iteration.versionNumber));
    TextView dateView = viewHolder.subtitleView;
    StyleMessage createTime = iteration.createdTime;
    // A missing creation time falls back to the default instance's seconds rather than failing.
    dateView.setText(TimeFormats.format(
        (createTime == null ? StyleMessage.DEFAULT_INSTANCE : createTime).seconds,
        TimeUnit.SECONDS, TimeFormats.DEFAULT_FORMAT, DateStyle.MEDIUM, DateStyle.SHORT));
    UserInfo author = iteration.author;
    if (author == null) {
      author = UserInfo.DEFAULT_INSTANCE;
    }
    if (author == null) {
      author = UserInfo.DEFAULT_INSTANCE;
    }
    // Fall back to the account name when there is no display name.
    String name = author.displayName.isEmpty() ? author.accountName : author.displayName;
    viewHolder.detailView.setText(name);
    if (iteration.description.isEmpty()) {
      // Visibility is set on both branches because a recycled row may still be hidden or shown
      // from its last binding.
      viewHolder.footerView.setVisibility(View.GONE);
    } else {
      viewHolder.footerView.setText(iteration.description);
      viewHolder.footerView.setVisibility(View.VISIBLE);
    }
    // Clears any pending or finished load first, so a recycled row never keeps the previous
    // author's photo. When photoUrl is empty the image stays cleared.
    viewHolder.requestManager.clear(viewHolder.imageView);
    if (!author.photoUrl.isEmpty()) {
      viewHolder.requestManager.load(ImageUtils.toImageModel(author.photoUrl))
          .listener(new ThumbnailLoadListener2(viewHolder.imageView, (byte[]) null))
          .apply(ImageOptions.circle())
          .transition(ImageTransitions.fade())
          .into(viewHolder.imageView);
    }
  }

  @Override
  public void onClick(View v) {
    IterationSelectionDialog fragment = this.fragment;
    EntryMessage item = (EntryMessage) v.getTag(R.id.item);
    // A view with no tag has not been bound yet, so the click is ignored and the dialog stays
    // open.
    if (item == null) {
      return;
    }

    ActivityFragment target = fragment.getTargetFragment();
    // With no target fragment the selection is dropped, but the dialog is still dismissed below.
    if (target != null) {
      Intent intent = new Intent();
      ProtoTransport.putProtoIntoIntent(intent, item);
      target.onActivityResult(fragment.requestCode, Activity.RESULT_OK, intent);
    }

    fragment.dismiss();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View root = inflater.inflate(R.layout.inspect_item, parent, false);
    // Each row root gets this adapter as its click listener, so onClick receives the row view that
    // carries the tag.
    AccessibilityHelper.bindClickListener(imageLoader, root, this, false);
    return new InspectInfoViewHolder(root, ComponentProvider.get(parent.getContext()), linkColor);
  }

  /**
   * Must be assigned before rows are bound, because onBindViewHolder indexes it directly.
   */
  public List<EntryMessage> items;
}
