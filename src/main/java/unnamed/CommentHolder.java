/*
 * Binds a CommentThread, meaning a top comment plus its replies, into a card whose
 * repliesContainer keeps its first child out of reply binding and reuses one row per reply after
 * it. bind tags the card and its vote and flag views with the thread, grows or shrinks the reply
 * rows to match the reply count, then calls bindComment for the comment and for each reply.
 * bindComment fills the title, subtitle, time, body and avatar, decides whether the overflow menu
 * is shown, and builds styled text for auto-reply labels and mentions. The menu tags set in bind
 * are what CommentViews later reads to post edit and delete events.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.apps.improv.main.activity.MainActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

/**
 * A view holder for rendering comments in a view hierarchy.
 */
final class CommentHolder extends BaseItemViewHolder<CommentThread> {

  private static final String TAG = CommentHolder.class.getSimpleName();

  private final EntryMessage settings;

  private final String currentUserId;
  private final CommentViews contentViews;
  private final View upvoteView;
  private final View downvoteView;
  private final View flagView;
  private final boolean isModerator;
  private final CommentEventViewModel listener;

  public CommentHolder(View itemView, ImageLoader imageLoader,
                EntryMessage settings, String currentUserId, boolean isModerator,
                CommentEventViewModel listener) {
    super(itemView, imageLoader);
    this.settings = settings;
    this.currentUserId = currentUserId;
    contentViews = new CommentViews(itemView, listener);
    upvoteView = itemView.findViewById(R.id.likeCount);
    downvoteView = itemView.findViewById(R.id.dislikeCount);
    flagView = itemView.findViewById(R.id.flagCount);
    this.isModerator = isModerator;
    this.listener = listener;

    itemView.findViewById(R.id.resolveProgressView)
        .setVisibility(isModerator ? View.VISIBLE : View.GONE);
  }

  private void bindComment(CommentViews views, CommentBase baseProto) {
    // The title prefers content.timezone, then content.theme, and falls back to the anonymous
    // string when both are null or empty.
    final Settings2 content = baseProto.content;
    String timezone = content.timezone;
    String theme = content.theme;
    if (!StringUtil.isNullOrEmpty(timezone)) {
      views.titleView.setText(timezone);
    } else if (!StringUtil.isNullOrEmpty(theme)) {
      views.titleView.setText(theme);
    } else {
      views.titleView.setText(views.titleView.getResources().getString(R.string.comment_anonymous));
    }

    // The subtitle row is hidden when the location is null or empty, so reused rows do not keep an
    // older value.
    final String location = baseProto.getLocation();
    if (StringUtil.isNullOrEmpty(location)) {
      views.subtitleView.setVisibility(View.GONE);
    } else {
      views.subtitleView.setVisibility(View.VISIBLE);
      views.subtitleView.setText(location);
    }

    // creationTimeSeconds is treated as seconds and formatted with the shared date format.
    views.timeView.setText(TimeFormatter.formatTimestamp(baseProto.creationTimeSeconds,
        TimeUnit.SECONDS, BaseProjectFragment.dateFormat));

    final Resources resources = views.bodyView.getResources();
    // The body text starts as getAuthor and may be replaced by a placeholder or wrapped in styled
    // text below.
    final CharSequence author = baseProto.getAuthor();
    CharSequence notes = author;

    // Empty comments of a placeholder type show a placeholder text in italics.
    if (TextUtils.isEmpty(notes) && baseProto.getIndent() != 0) {
      // Only empty text with a non-zero getIndent takes this path: 4 selects the photo string and
      // any other non-zero value the video string. The body turns italic, and the menu is made
      // INVISIBLE so it keeps its space in the layout.
      if (baseProto.getIndent() == 4) {
        notes = resources.getString(R.string.auto_reply_photo);
      } else {
        notes = resources.getString(R.string.auto_reply_video);
      }
      views.bodyView.setTypeface(null, Typeface.ITALIC);
      views.menuButton.setVisibility(View.INVISIBLE);
    } else {
      views.bodyView.setTypeface(null, Typeface.NORMAL);

      // The menu is offered only when the holder is for a moderator, a current user id is set, and
      // the current account's ownerEmail equals content.locale, ignoring case.
      boolean canEdit = isModerator && currentUserId != null;

      if (canEdit) {
        ProjectMetadata metadata = MainActivity.currentAccount.get();
        String ownerUser = metadata == null ? "" : metadata.ownerEmail;
        canEdit = StringUtil.equalsIgnoreCase(ownerUser, content.locale);
      }

      views.menuButton.setVisibility(canEdit ? View.VISIBLE : View.INVISIBLE);

      // Prefix the text with a highlighted label when one is available.
      ExtraMessage extraMessage = settings.extra;
      // A non-null result from formatTime becomes a label placed into the auto_reply format string
      // together with the body. The rounded background covers characters 0 to autoText.length(),
      // so it marks the label only when that string puts the label first.
      String autoText = baseProto.formatTime(
          extraMessage == null ? ExtraMessage.DEFAULT_INSTANCE : extraMessage);
      if (autoText != null) {
        final Context context = itemView.getContext();
        final Resources res = context.getResources();
        SpannableStringBuilder text =
            new SpannableStringBuilder(res.getString(R.string.auto_reply, autoText, notes));
        text.setSpan(
            new RoundedBackgroundSpan(ResourceUtils2.getColor(context, R.color.half_block_background),
                res.getDimension(R.dimen.auto_reply_text_padding_horiz),
                res.getDimension(R.dimen.auto_reply_text_padding_vert)),
            0,
            autoText.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        notes = text;
      }

      // Style any mentions found in the text.
      Context context = itemView.getContext();
      // The mention pattern has three groups. Groups 1 and 3 get an EmptySpan and group 2 gets a
      // rounded background. Because matching runs on the text after the label was added, a mention
      // inside the label is styled too; with no match the text is left unchanged.
      Matcher matcher = MentionFormatter.mentionPatternGrouped.matcher(notes);
      if (matcher.find()) {
        final Resources res = context.getResources();
        SpannableStringBuilder text = new SpannableStringBuilder(notes);
        do {
          text.setSpan(new EmptySpan(), matcher.start(1), matcher.end(1),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          text.setSpan(
              new RoundedBackgroundSpan(ResourceUtils2.getColor(context, R.color.mention_background),
                  res.getDimension(R.dimen.mention_background_radius),
                  res.getDimension(R.dimen.mention_background_padding)),
              matcher.start(2),
              matcher.end(2),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          text.setSpan(new EmptySpan(), matcher.start(3), matcher.end(3),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } while (matcher.find());
        notes = text;
      }
    }
    // Linkify runs after the final text is set, so web URLs anywhere in it, including the label,
    // become links.
    views.bodyView.setText(notes);
    Linkify.addLinks(views.bodyView, Linkify.WEB_URLS);

    String userIcon = content.language;
    final ImageLoader requests = imageLoader;
    // Any earlier image request on this reused avatar view is cleared first. When content.language
    // is null or empty, the view shows only the stamp background.
    requests.clear(views.avatarView);
    views.avatarView.setBackgroundResource(R.drawable.comment_stamp_background);
    if (!StringUtil.isNullOrEmpty(userIcon)) {
      requests.load(ImageUtils.toImageModel(userIcon))
          .apply(BitmapImageRequest.defaultOptions())
          .into(views.avatarView);
    }
  }

  /**
   * Binds the UI to the specified comment data.
   */
  @Override
  public void bind(CommentThread data) {
    super.bind(data);

    // These tags let the adapter's single click listener recover the thread from whichever view
    // was clicked.
    itemView.setTag(R.id.holder_data, data);
    upvoteView.setTag(R.id.holder_data, data);
    downvoteView.setTag(R.id.holder_data, data);
    flagView.setTag(R.id.holder_data, data);

    List<CommentRecord> replies = data.replies;

    LinearLayout repliesContainer = (LinearLayout) itemView.findViewById(R.id.repliesContainer);
    int replyCount = replies.size();
    // Add reply views or remove ones if necessary.
    int childCount = repliesContainer.getChildCount();
    int baseChildIndex = childCount - 1; // The first child is not a reply.
    // Extra rows are removed from index replyCount + 1 onward. For example, 5 children and 1 reply
    // give baseCount 2, and removeViews drops 3 rows, leaving children 0 and 1.
    if (replyCount < baseChildIndex) {
      int baseCount = replyCount + 1;
      for (int i = baseCount, j = baseChildIndex - replyCount; i < j; i++) {
        View child = repliesContainer.getChildAt(i);
        child.setVisibility(View.GONE);
      }
      repliesContainer.removeViews(baseCount, baseChildIndex - replyCount);
    } else if (replyCount > baseChildIndex) {
      final LayoutInflater inflater = LayoutInflater.from(repliesContainer.getContext());
      final int addCount = replyCount - baseChildIndex;
      for (int i = 0; i < addCount; i++) {
        View child = inflater.inflate(R.layout.item_comment_reply, repliesContainer, false);
        CommentViews replyViews = new CommentViews(child, listener);
        child.setTag(R.id.item_id, replyViews);
        repliesContainer.addView(child);
      }
    }

    bindComment(contentViews, data.comment);
    // The comment is stored on the menu only when bindComment left the menu visible, since
    // CommentViews ignores menu clicks without it.
    if (contentViews.menuButton.getVisibility() == View.VISIBLE) {
      contentViews.menuButton.setTag(R.id.key_wrapper, data.comment);
    }

    // Vote and flag visibility changes only for moderators; other users keep the visibility from
    // the layout.
    if (isModerator) {
      boolean isResolved = data.isResolved();

      // Resolved comments hide the vote views and show the flag view.
      upvoteView.setVisibility(!isResolved ? View.VISIBLE : View.GONE);
      downvoteView.setVisibility(!isResolved ? View.VISIBLE : View.GONE);
      flagView.setVisibility(isResolved ? View.VISIBLE : View.GONE);
    }

    int replyIndex = 0;
    while (replyIndex < replies.size()) {
      final CommentRecord reply = replies.get(replyIndex++);
      // replyIndex is already incremented here, so reply 0 binds to child 1, skipping the first
      // child. A row without a CommentViews tag is logged and left as it is.
      View child = repliesContainer.getChildAt(replyIndex);
      Comment combined = data.comment;
      CommentViews replyViews = (CommentViews) child.getTag(R.id.item_id);
      if (replyViews == null) {
        Log.e(TAG, "Unable to bind a comment reply. A reply holder was null.");
        continue;
      }

      child.setVisibility(View.VISIBLE);
      bindComment(replyViews, reply);
      if (replyViews.menuButton.getVisibility() == View.VISIBLE) {
        // Reply rows carry both the parent comment and the reply, which is how CommentViews makes
        // an edit or delete act on the reply rather than the comment.
        replyViews.menuButton.setTag(R.id.key_wrapper, combined);
        replyViews.menuButton.setTag(R.id.status_button, reply);
      }
    }
  }
}
