/*
 * Drives the annotation action mode that CommentsFragment starts. It stores the mode on the
 * fragment and inflates the discard and done actions. When the mode ends, it decides whether to
 * return to the editor or the list, or to close the comments.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

final class CommentActionModeCallback implements ActionMode.Callback {
	final CommentsFragment fragment;

	@Override
	public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.action_annotation_discard) {
			DelegatingCallback presenter = this.fragment.presenter;
			// Discard ends the presenter's work and reports an error to its delegate when one is
			// set; it returns true without finishing the action mode.
			presenter.onFinished();
			ResultListener<Insets> delegate = presenter.getDelegate();
			if (delegate != null) {
				delegate.onError();
			}
			return true;
		} else if (menuItem.getItemId() != R.id.action_annotation_done) {
			return false;
		} else {
			this.fragment.presenter.onError();
			// Finishing here leads to onDestroyActionMode, which picks the next screen.
			actionMode.finish();
			return true;
		}
	}

	@Override
	public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
		this.fragment.C().getTheme().applyStyle(R.style.AppTheme, true);
		CommentsFragment commentsFragment = this.fragment;
		// While this field is non-null, currentMode reports 2, so saved state restores straight
		// into annotation.
		commentsFragment.actionMode = actionMode;
		commentsFragment.actionMode.setTitle(R.string.annotate_title);
		actionMode.getMenuInflater().inflate(R.menu.menu_comment_annotation, menu);
		return true;
	}

	@Override
	public final void onDestroyActionMode(ActionMode actionMode) {
		this.fragment.actionMode = null;
		DelegatingCallback presenter = this.fragment.presenter;
		presenter.onRetry();
		if (this.fragment.commentInput == null) {
			return;
		}
		CommentsFragment commentsFragment = this.fragment;
		// The editor reopens unless annotation began from the annotation button with an empty
		// input and no presenter result; only that case falls through below.
		if (!commentsFragment.editMode || commentsFragment.commentInput.getText().length() != 0 || this.fragment.presenter.getResult() != null) {
			this.fragment.showCommentEditor();
			return;
		}
		CommentsFragment commentsFragment2 = this.fragment;
		commentsFragment2.presenter.onDismiss();
		// With no comments there is no list to go back to, so the comments are closed instead.
		if (commentsFragment2.adapter.getItemCount() == 0) {
			commentsFragment2.onComplete();
		} else {
			commentsFragment2.showCommentList();
		}
	}

	@Override
	public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
		return false;
	}

	public CommentActionModeCallback(CommentsFragment fragment) {
		this.fragment = fragment;
	}
}
