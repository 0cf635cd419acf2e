/*
 * Watches the status of a resolve or reopen request and updates CommentsFragment. The progress bar
 * shows while the status is 3. On error (2) or completion (1 or any other value) it is hidden and
 * the fragment's u() is passed to f on the task.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

final class CommentResolutionCallback implements y {
	private final CommentsFragment fragment;
	private final boolean resolved;
	private final u task;

	@Override
	public final void c(Object obj) {
		CommentsFragment commentsFragment = this.fragment;
		boolean z = this.resolved;
		u liveData = this.task;
		Resource2 resource2 = (Resource2) obj;
		switch (resource2.status - 1) {
			case 1:
				Log.e(CommentsFragment.TAG, "Error updating comment resolution", resource2.error);
				// A false flag picks the resolving error text and a true flag picks the reopening
				// text.
				Toast.makeText(commentsFragment.E(), true != z ? R.string.error_resolving_comment : R.string.error_reopening_comment, 1).show();
				break;
			case 2:
				commentsFragment.progressIndicator.setVisibility(0);
				return;
			default:
				break;
		}
		commentsFragment.progressIndicator.setVisibility(8);
		liveData.f(commentsFragment.u());
	}

	public CommentResolutionCallback(CommentsFragment fragment, boolean resolved, u task) {
		this.fragment = fragment;
		this.resolved = resolved;
		this.task = task;
	}
}
