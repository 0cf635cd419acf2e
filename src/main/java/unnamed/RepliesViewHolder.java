/*
 * View holder for the row that shows or hides hidden replies. On bind it tags the row with its
 * thread, writes a plural count of the adapter's hidden replies, and picks an up or down arrow
 * depending on whether the adapter has replies expanded. Both values are read from the shared
 * adapter at bind time, so the row shows a change only after it is rebound.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class RepliesViewHolder extends BaseItemViewHolder<CommentThread> {

  private final TextView countText;
  private final ImageView iconView;
  private final CommentsAdapter adapter;

  public RepliesViewHolder(View itemView,
                           ImageLoader imageLoader,
                           CommentsAdapter adapter) {
    super(itemView, imageLoader);
    this.adapter = adapter;
    countText = (TextView) itemView.findViewById(R.id.show_hide_replies_button);
    iconView = (ImageView) itemView.findViewById(R.id.hide_replies_icon);
  }

  @Override
  public void bind(CommentThread item) {
    super.bind(item);

    // Stores the thread on the view under view_entity_tag so it can be read back from the view
    // alone.
    itemView.setTag(R.id.view_entity_tag, item);

    int hiddenReplies = adapter.hiddenReplies.size();
    Resources res = itemView.getResources();
    // The count is passed twice, once to choose the plural form and once as the format argument;
    // for example, 3 picks the plural form for three and fills in 3.
    countText.setText(
        res.getQuantityString(
            R.plurals.reply_hidden_text, hiddenReplies, hiddenReplies));
    iconView.setImageResource(
        adapter.repliesExpanded
            ? R.drawable.arrow_drop_up
            : R.drawable.arrow_drop_down);
  }
}
