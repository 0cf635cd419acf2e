/*
 * Reacts to three kinds of values for a CommentsFragment, fixed by the constructor overload used:
 * kind 0 takes a loading Resource2, kind 1 a list of comment threads, and kind 2 a CommentEvent2
 * user action. Loading updates toggle the progress indicator, the fragment's resumed flag and the
 * COMMENTS_LOADING trace timer. List updates push the items into the adapter. Events open the
 * reply editor, confirm a deletion, show replies, change the resolved flag or hand a comment to
 * the enclosing files viewer. Kinds 0 and 1 call onCommentsUpdated only while the fragment's
 * loaded flag is still false and there is content.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;

/**
 * An observer for a {@link CommentsFragment} that handles one of three kinds of values: the
 * loading state of comments, the list of comments, or a comment event.
 */
final class CommentEventObserver implements Callback3 {
  
  /*
   * The kind of values observed. This value is used to determine how an update is handled.
   */
  private final int kind;
  
  /**
   * The fragment the observer manages data for.
   */
  private final CommentsFragment fragment;
  
  public CommentEventObserver(CommentsFragment fragment) {
    kind = 0;
    this.fragment = fragment;
  }
  
  /**
   * The byte[] argument is never read; only its type selects this overload and kind 1.
   */
  public CommentEventObserver(CommentsFragment fragment, byte[] dummy) {
    kind = 1;
    this.fragment = fragment;
  }
  
  /**
   * The char[] argument is likewise unread and only selects kind 2.
   */
  public CommentEventObserver(CommentsFragment fragment, char[] dummy) {
    kind = 2;
    this.fragment = fragment;
  }
  
  @Override
  public void onChanged(Object object) {
    switch (kind) {
      case 0: {
        CommentsFragment fragment = this.fragment;
        Resource2 resource = (Resource2) object;
        // Subtracting 1 shifts the status code, so a status of 2 reaches the error branch, 3
        // reaches the loading branch, and any other value, such as 1, reaches the success branch.
        switch (resource.status - 1) {
          case 1: {
            fragment.progressIndicator.setVisibility(View.GONE);
            fragment.resumed.set(false);
            
            final Throwable error = resource.error;
            // With no root view the list refresh, toast and log are skipped, but the progress
            // indicator and resumed flag above are still reset and the timer below is still
            // stopped.
            if (fragment.rootView != null) {
              fragment.updateListVisibility();
              Toast.makeText(fragment.getContext(), R.string.generic_error, Toast.LENGTH_LONG).show();
              Log.e(CommentsFragment.TAG, "Error loading comments", error);
            }
            // Both the error and the success branches stop the timer, which closes each start made
            // in the loading branch.
            fragment.stopTimer(TraceSections.COMMENTS_LOADING);
            break;
          }
          case 2: {
            fragment.resumed.set(true);
            fragment.startTimer(TraceSections.COMMENTS_LOADING);
            fragment.progressIndicator.setVisibility(View.VISIBLE);
            break;
          }
          default: {
            fragment.progressIndicator.setVisibility(View.GONE);
            fragment.resumed.set(false);
            
            // The cast requires a successful resource to carry a MultiMap; empty data does not
            // count as the first load.
            if (!fragment.loaded.get() && ((MultiMap) resource.data).hasContent()) {
              fragment.onCommentsUpdated();
            }
            fragment.stopTimer(TraceSections.COMMENTS_LOADING);
          }
        }
        break;
      }
      case 1: {
        CommentsFragment fragment = this.fragment;
        List renderItems = (List) object;
        fragment.adapter.setItems(renderItems);
        // A list update also counts as the first load once the adapter holds at least one item
        // after setItems.
        if (!fragment.loaded.get() && fragment.adapter.getItemCount() != 0) {
          fragment.onCommentsUpdated();
        }
        break;
      }
      default: {
        CommentsFragment fragment = this.fragment;
        CommentEvent2 event = (CommentEvent2) object;
        
        Comment target = event.comment;
        CommentRecord authorName = event.reply;
        // An unset event type is not allowed.
        if (event.eventType == 0) {
          // Throwing null raises NullPointerException, so an event built without a type stops
          // processing here.
          throw null;
        }
        switch (event.eventType) {
          case 1: {
            // With a reply present, type 1 opens the reply edit dialog; otherwise the comment
            // itself is loaded into the inline editor below.
            if (authorName != null) {
              FragmentManager2 manager = fragment.getFragmentManager();
              // Only show the dialog when no instance is shown yet.
              if (manager.findFragmentByTag(ReplyEditDialog.TAG) == null) {
                ReplyEditDialog dialog = new ReplyEditDialog();
                dialog.replyEntity = authorName;
                dialog.show(manager, ReplyEditDialog.TAG);
              }
              break;
            }
            if (target == null) {
              Log.w(CommentsFragment.TAG, "A text input mode for editing was requested without a comment.");
            } else {
              // Fill the text input with the comment being edited.
              fragment.editedComment = target.commentProto;
              fragment.commentInput.setText(
                  MentionFormatter.formatMentions(fragment.editedComment.notes));
              Insets insets = fragment.editedComment.insets;
              fragment.presenter.onResult(insets != null ? insets : null);
              // The checkbox is ticked only when the edited comment has an extra vector, but its
              // state is refreshed whenever annotations are enabled.
              if (fragment.annotationEnabled) {
                Vector extra = fragment.editedComment.extra;
                if (extra != null) {
                  fragment.accountManager.setColorSpace(extra);
                  fragment.annotationCheckBox.setChecked(true);
                }
                fragment.updateAnnotationCheckbox();
              }
            }
            // The editor is shown even when no comment came with the event and only the warning
            // was logged.
            fragment.showCommentEditor();
            break;
          }
          case 2: {
            // Deletion runs only after the user confirms. A reply is handed to
            // FetchCommentRunnable and a top-level comment to FetchItemRunnable.
            if (authorName != null) {
              UiUtil.showConfirmDialog(fragment.getActivity(),
                  R.string.delete_reply,
                  new FetchCommentRunnable(fragment, authorName));
            } else {
              UiUtil.showConfirmDialog(fragment.getActivity(),
                  R.string.delete_comment,
                  new FetchItemRunnable(fragment, target));
            }
            break;
          }
          // Types 3 to 6 are the values CommentsAdapter posts for clicks on its like, dislike,
          // flag and annotation avatar views.
          case 3: {
            fragment.showReplyFragment(target.commentName);
            break;
          }
          case 4: {
            fragment.setCommentResolved(target, true);
            break;
          }
          case 5: {
            fragment.setCommentResolved(target, false);
            break;
          }
          case 6: {
            ActivityFragment parentFragment = fragment.parentFragment;
            // Nothing happens unless the parent is a FilesViewerFragment, and the comment is
            // passed on only when the host is a BaseSyncFragment.
            if (parentFragment instanceof FilesViewerFragment) {
              FilesViewerFragment filesFragment = (FilesViewerFragment) parentFragment;
              filesFragment.resetInspectState();
              BaseProjectFragment projectFragment = filesFragment.getHostFragment();
              if (target != null && projectFragment instanceof BaseSyncFragment) {
                ((BaseSyncFragment) projectFragment).onItemAdded(target.commentProto);
              }
            }
            break;
          }
          default:
            break;
        }
      }
    }
  }
}
