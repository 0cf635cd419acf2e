package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter used for rendering a list of comments in the UI.
 */
final class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements View.OnClickListener {

  /**
   * Sentinel for the resolved-comments summary row. onClick compares it by identity, and
   * getItemViewType compares it by equality to pick view type 1.
   */
  private static final CommentThread EMPTY_ITEM = new CommentThread(
      new Comment(Sheet.DEFAULT_INSTANCE, "", 0L), ImmutableList2.of());

  private final EntryMessage settings;

  private final boolean isModerator;

  /**
   * Lock guarding changes to the adapter lists.
   */
  private final Object lock = new Object();

  /**
   * A list of items currently shown in the UI.
   */
  private final ArrayList<CommentThread> visibleItems;

  /**
   * The resolved comments. They are only part of the visible items while expanded.
   */
  public final ArrayList<CommentThread> hiddenReplies;

  /**
   * The RecyclerView this adapter is attached to.
   */
  private RecyclerView recyclerView;

  private final ImageLoader glideRequests;
  private final VisualElementLogger imageLoader;
  private final String currentUserId;
  public CommentEventViewModel listener;

  /**
   * Indicates if the adapter shows the resolved comments.
   */
  public boolean repliesExpanded;

  /**
   * The current selected position. A negative value indicates that a position is not selected.
   */
  public int selectedPosition = RecyclerView.NO_POSITION;

  public CommentsAdapter(ImageLoader glideRequests, VisualElementLogger imageLoader,
      EntryMessage settings, String currentUserId, boolean isModerator) {
    this.glideRequests = glideRequests;
    this.imageLoader = imageLoader;
    this.settings = settings;
    this.currentUserId = currentUserId;
    this.isModerator = isModerator;

    this.hiddenReplies = new ArrayList<>();
    this.visibleItems = new ArrayList<>();
    // Ids come from CommentThread.getStableId.
    setHasStableIds(true);
  }

  /**
   * Sets the items that should be rendered within the parent layout.
   */
  public void setItems(List<CommentThread> renderItems) {
    synchronized (lock) {
      // A null or empty list clears the hidden resolved comments too and skips diffing.
      if (renderItems == null || renderItems.isEmpty()) {
        hiddenReplies.clear();
        visibleItems.clear();
        setSelectedPosition(RecyclerView.NO_POSITION);
        notifyDataSetChanged();
      } else {
        // Separate the resolved comments so they can be shown or hidden as a group.
        List<CommentThread> replies = new ArrayList<>();
        List<CommentThread> normalItems = new ArrayList<>();
        for (CommentThread comment : renderItems) {
          if (comment.isResolved()) {
            replies.add(comment);
          } else {
            normalItems.add(comment);
          }
        }
        // The summary row goes first only when resolved comments exist, and expanded resolved
        // comments go before it. For example, resolved R1 and R2 plus open A give [R1, R2,
        // summary, A] when expanded and [summary, A] when collapsed.
        if (!replies.isEmpty()) {
          normalItems.add(0, EMPTY_ITEM);
          if (repliesExpanded) {
            normalItems.addAll(0, replies);
          }
        }
        // The diff must be computed while visibleItems still holds the old list.
        DiffOutcome diff =
            DiffUtil.calculateDiff(
                new ListDiffCallback<>(normalItems, visibleItems));
        visibleItems.clear();
        visibleItems.addAll(normalItems);
        hiddenReplies.clear();
        hiddenReplies.addAll(replies);
        diff.dispatchTo(this);

        // Every non-empty update scrolls to the newest row.
        if (recyclerView != null && !visibleItems.isEmpty()) {
          // Scroll to the last item.
          recyclerView.scrollToPosition(visibleItems.size() - 1);
        }
      }
    }
  }

  /**
   * Sets the currently selected position for the data set. A negative value indicates that a
   * position is not selected.
   */
  public void setSelectedPosition(int position) {
    // A positive position outside the list is logged and ignored. Any negative value clears the
    // selection.
    if (position >= 0 && (visibleItems.isEmpty() || position >= visibleItems.size())) {
      Log.e(this.getClass().getSimpleName(), "A given position was out of bounds");
      return;
    }

    int oldIndex = selectedPosition;
    selectedPosition = position;
    // Both the old and the new row are rebound so their backgrounds update.
    if (oldIndex >= 0) {
      notifyItemChanged(oldIndex);
    }
    if (selectedPosition >= 0) {
      notifyItemChanged(selectedPosition);
    }
  }

  /**
   * Returns the index position of the given element. A negative value should be interpreted as
   * the item not being contained in the list.
   */
  public int indexOfItem(CommentThread item) {
    return visibleItems.indexOf(item);
  }

  @Override
  public int getItemCount() {
    return visibleItems.size();
  }

  @Override
  public long getItemId(int position) {
    // Positions out of range get NO_ID.
    if (hasStableIds()
        && position >= 0
        && position < visibleItems.size()) {
      return visibleItems.get(position).getStableId();
    }
    // No id is assigned to this position.
    return RecyclerView.NO_ID;
  }

  @Override
  public int getItemViewType(int position) {
    return ObjectUtils.equal(visibleItems.get(position), EMPTY_ITEM) ? 1 : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CommentThread data = visibleItems.get(position);
    if (holder instanceof CommentHolder) {
      CommentHolder pinHolder = (CommentHolder) holder;

      // Reapply the visual indication of selection, since reused views may have lost it.
      if (position == selectedPosition) {
        ((CardView) pinHolder.itemView).setCardBackgroundColor(
            ResourceUtils2.getColor(pinHolder.itemView.getContext(), R.color.half_grey_background));
      } else {
        ((CardView) pinHolder.itemView).setCardBackgroundColor(
            ResourceUtils2.getColor(pinHolder.itemView.getContext(), R.color.browse_item_background));
      }
      Vector extra = data.comment.commentProto.extra;
      boolean validVector = extra != null;
      // A null listener does not reset clickability, so the next line is needed to clear it on
      // recycled rows.
      pinHolder.itemView.setOnClickListener(extra == null ? null : this);
      pinHolder.itemView.setClickable(validVector);
      pinHolder.bind(data);
    } else if (holder instanceof RepliesViewHolder) {
      RepliesViewHolder toolbarHolder = (RepliesViewHolder) holder;
      toolbarHolder.bind(data);
    }
  }

  @Override
  public void onClick(View view) {
    // Views tagged with a comment post an event for it; the summary view toggles the resolved
    // comments.
    Object tag = view.getTag(R.id.holder_data);
    int viewId = view.getId();
    // A view tagged with the summary sentinel falls through to the id check below.
    if (tag != EMPTY_ITEM && tag instanceof CommentThread) {
      CommentThread item = (CommentThread) tag;
      // CommentEventObserver handles these: 3 opens the reply fragment, 4 and 5 set the resolved
      // flag to true and false, and 6 goes to the parent fragment.
      if (viewId == R.id.likeCount) {
        u events = listener.events;
        CommentEventBuilder builder = CommentEvent2.newBuilder();
        builder.eventType = 3;
        builder.setComment(item.comment);
        events.setValue(builder.build());
      } else if (viewId == R.id.dislikeCount) {
        u events = listener.events;
        CommentEventBuilder builder = CommentEvent2.newBuilder();
        builder.eventType = 4;
        builder.setComment(item.comment);
        events.setValue(builder.build());
      } else if (viewId == R.id.flagCount) {
        u events = listener.events;
        CommentEventBuilder builder = CommentEvent2.newBuilder();
        builder.eventType = 5;
        builder.setComment(item.comment);
        events.setValue(builder.build());
      } else if (viewId == R.id.annotationAvatar) {
        u events = listener.events;
        CommentEventBuilder builder = CommentEvent2.newBuilder();
        builder.eventType = 6;
        builder.setComment(item.comment);
        events.setValue(builder.build());
      }
    } else if (viewId == R.id.repliesSummary) {
      // The flag also decides where later setItems calls place the resolved comments.
      repliesExpanded = !repliesExpanded;

      synchronized (lock) {
        if (repliesExpanded) {
          // Show the resolved comments by inserting them into the data set.
          visibleItems.addAll(0, hiddenReplies);
          notifyItemRangeInserted(0, hiddenReplies.size());
          notifyItemChanged(hiddenReplies.size());

          if (recyclerView != null) {
            // With several resolved comments, the list scrolls to the last of them, offset by the
            // minimum touch size. Otherwise it scrolls to the top.
            if (hiddenReplies.size() > 1) {
              LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
              if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(hiddenReplies.size() - 1,
                    UiUtil.getMinTouchSize(recyclerView.getContext()));
              }
            } else {
              recyclerView.scrollToPosition(0);
            }
          }
        } else {
          // The resolved comments are assumed to occupy positions 0 to size - 1. The summary then
          // returns to 0 and is rebound.
          visibleItems.removeAll(hiddenReplies);
          notifyItemRangeRemoved(0, hiddenReplies.size());
          notifyItemChanged(0);
        }
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // View type 1 is the summary row, and the whole row is clickable.
    if (viewType == 1) {
      View view = inflater.inflate(R.layout.item_comment_replies_summary, parent, false);
      AccessibilityHelper.bindClickListener(imageLoader, view, this, true);
      return new RepliesViewHolder(view, glideRequests, this);
    }
    View view = inflater.inflate(R.layout.item_comment, parent, false);
    AccessibilityHelper.bindClickListener(
        imageLoader, view.findViewById(R.id.dislikeCount), this, true);
    AccessibilityHelper.bindClickListener(
        imageLoader, view.findViewById(R.id.likeCount), this, true);
    AccessibilityHelper.bindClickListener(
        imageLoader, view.findViewById(R.id.flagCount), this, true);

    final LinearLayout replyContainer = (LinearLayout) view.findViewById(R.id.repliesContainer);
    // This child gets no item_id tag, so CommentHolder never binds a reply into it.
    inflater.inflate(R.layout.item_comment_reply, replyContainer, /* attachToRoot= */ true);

    // listener is read here, so it must be assigned before the first holder is created. Holders
    // keep the value they were given.
    return new CommentHolder(
        view, glideRequests, settings, currentUserId, isModerator, listener);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // The reference is kept for scrolling and is null while detached, so scroll calls are skipped
    // then.
    this.recyclerView = recyclerView;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = null;
  }

}
