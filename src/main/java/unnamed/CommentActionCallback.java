/*
 * Reacts to status updates from a comment add, update or delete request and changes the
 * CommentsFragment to match. One class serves four actions. The constructor overload picks the
 * mode, and c switches on it. Each branch reads the Resource2 status: 3 shows the progress bar and
 * keeps waiting, 2 logs an error and shows a toast, and 1 or any other value takes the completion
 * path.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

final class CommentActionCallback implements y {
	// 0: add comment, 1: delete reply, 2: update comment, 3: delete comment
	private final int mode;
	private final CommentsFragment fragment;
	private final u task;

	@Override
	public final void c(Object obj) {
		switch (mode) {
			case 0:
				CommentsFragment commentsFragment = this.fragment;
				u liveData = this.task;
				Resource2 resource2 = (Resource2) obj;
				// Status is shifted down by one, so status 2 lands on case 1 (error), status 3 on
				// case 2 (loading), and status 1 falls to default.
				switch (resource2.status - 1) {
					case 1:
						Log.e(CommentsFragment.TAG, "Error adding a comment", resource2.error);
						// Runs even when adding fails, so the input and send button are enabled
						// again and the writing timer stops.
						commentsFragment.onCommentActionDone(liveData, TraceSections.COMMENTS_WRITING);
						Toast.makeText(commentsFragment.E(), R.string.error_adding_comment, 1).show();
						return;
					case 2:
						commentsFragment.progressIndicator.setVisibility(0);
						return;
					default:
						commentsFragment.presenter.onDismiss();
						// Clearing the text first means onCommentActionDone then sees length 0 and
						// leaves the send button disabled.
						commentsFragment.commentInput.setText("");
						commentsFragment.onCommentActionDone(liveData, TraceSections.COMMENTS_WRITING);
						commentsFragment.showCommentList();
						return;
				}
			case 1:
				CommentsFragment commentsFragment2 = this.fragment;
				u liveData2 = this.task;
				Resource2 resource22 = (Resource2) obj;
				switch (resource22.status - 1) {
					case 1:
						Log.e(CommentsFragment.TAG, "Error deleting a reply", resource22.error);
						Toast.makeText(commentsFragment2.E(), R.string.error_deleting_reply, 1).show();
						// break rather than return, so an error also falls through to hiding the
						// progress bar below.
						break;
					case 2:
						commentsFragment2.progressIndicator.setVisibility(0);
						return;
				}
				commentsFragment2.progressIndicator.setVisibility(8);
				liveData2.f(commentsFragment2.u());
				return;
			case 2:
				CommentsFragment commentsFragment3 = this.fragment;
				u liveData3 = this.task;
				Resource2 resource23 = (Resource2) obj;
				switch (resource23.status - 1) {
					case 1:
						Log.e(CommentsFragment.TAG, "Error updating a comment", resource23.error);
						commentsFragment3.onCommentActionDone(liveData3, TraceSections.COMMENTS_UPDATING);
						Toast.makeText(commentsFragment3.E(), R.string.error_updating_comment, 1).show();
						return;
					case 2:
						commentsFragment3.progressIndicator.setVisibility(0);
						return;
					default:
						// Dropping the edited comment makes the next send add a new comment
						// instead of updating this one.
						commentsFragment3.editedComment = null;
						commentsFragment3.presenter.onDismiss();
						commentsFragment3.commentInput.setText("");
						commentsFragment3.onCommentActionDone(liveData3, TraceSections.COMMENTS_UPDATING);
						commentsFragment3.showCommentList();
						return;
				}
			default:
				CommentsFragment commentsFragment4 = this.fragment;
				u liveData4 = this.task;
				Resource2 resource24 = (Resource2) obj;
				switch (resource24.status - 1) {
					case 1:
						Log.e(CommentsFragment.TAG, "Error deleting a comment", resource24.error);
						Toast.makeText(commentsFragment4.E(), R.string.error_deleting_comment, 1).show();
						break;
					case 2:
						commentsFragment4.progressIndicator.setVisibility(0);
						return;
				}
				// Reached on both success and error, so the deleting timer stops either way.
				commentsFragment4.stopTimer(TraceSections.COMMENTS_DELETING);
				commentsFragment4.progressIndicator.setVisibility(8);
				liveData4.f(commentsFragment4.u());
				return;
		}
	}

	public CommentActionCallback(CommentsFragment fragment, u liveData) {
		this.mode = 0;
		this.fragment = fragment;
		this.task = liveData;
	}

	/**
	 * The array argument is never read; its type only selects mode 1, and the next two overloads
	 * select 2 and 3 the same way.
	 */
	public CommentActionCallback(CommentsFragment fragment, u liveData, byte[] bArr) {
		this.mode = 1;
		this.fragment = fragment;
		this.task = liveData;
	}

	public CommentActionCallback(CommentsFragment fragment, u liveData, char[] cArr) {
		this.mode = 2;
		this.fragment = fragment;
		this.task = liveData;
	}

	public CommentActionCallback(CommentsFragment fragment, u liveData, short[] sArr) {
		this.mode = 3;
		this.fragment = fragment;
		this.task = liveData;
	}
}
