/*
 * Holds the title, time, subtitle, body, avatar and menu views of one comment or reply row, and
 * turns menu choices into events. A click on the menu button opens a popup menu. onMenuItemClick
 * reads the Comment and the optional CommentRecord that CommentHolder stored as tags on the
 * button, then posts an edit or delete event to the view model.
 */
package unnamed;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A base set of views used by basic comments and replies.
 */
final class CommentViews implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
  
  final TextView titleView;
  final TextView timeView;
  final TextView subtitleView;
  final TextView bodyView;
  final ImageView avatarView;
  final ImageView menuButton;
  final CommentEventViewModel presenter;
  
  public CommentViews(View view, CommentEventViewModel presenter) {
    titleView = (TextView) view.findViewById(R.id.title);
    timeView = (TextView) view.findViewById(R.id.citDateAddParentData);
    subtitleView = (TextView) view.findViewById(R.id.citName);
    bodyView = (TextView) view.findViewById(R.id.content);
    avatarView = (ImageView) view.findViewById(R.id.icon);
    menuButton = (ImageView) view.findViewById(R.id.menuButton);
    menuButton.setOnClickListener(this);
    this.presenter = presenter;
  }
  
  @Override
  public void onClick(View view) {
    if (view == menuButton) {
      PopupMenu menu = new PopupMenu(view.getContext(), view);
      menu.inflate(R.menu.menu_single_comment);
      menu.setOnMenuItemClickListener(this);
      menu.show();
    }
  }
  
  @Override
  public boolean onMenuItemClick(MenuItem item) {
    Comment comment = (Comment) menuButton.getTag(R.id.key_wrapper);
    // Without a Comment tag, which is set only when the menu was shown, the item is left
    // unhandled.
    if (comment == null) {
      return false;
    }
    
    CommentRecord reply = (CommentRecord) menuButton.getTag(R.id.status_button);
    
    if (item.getItemId() == R.id.editComment) {
      // Edit goes through postEvent, while delete builds a type 2 event directly; a non-null reply
      // makes either action target the reply.
      presenter.postEvent(comment, reply);
      return true;
    } else if (item.getItemId() == R.id.deleteComment) {
      u events = presenter.events;
      CommentEventBuilder builder = CommentEvent2.newBuilder();
      builder.eventType = 2;
      builder.setComment(comment);
      builder.reply = reply;
      events.setValue(builder.build());
      return true;
    } else {
      return false;
    }
  }
}
