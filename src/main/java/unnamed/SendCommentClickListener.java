/*
 * Sends the text typed in CommentsFragment, either as an update to the comment being edited or as
 * a new comment, with annotation data when present. The input and button are disabled here and
 * come back through CommentActionCallback and onCommentActionDone. The timer started here is
 * stopped there with the same tag.
 */
package unnamed;

import android.view.View;

final class SendCommentClickListener implements View.OnClickListener {
	final CommentsFragment fragment;

	@Override
	public final void onClick(View view) {
		String trim = this.fragment.commentInput.getText().toString().trim();
		// Blank or whitespace-only input does nothing; "  hi " is sent as "hi".
		if (!trim.isEmpty()) {
			this.fragment.commentInput.setEnabled(false);
			this.fragment.sendButton.setEnabled(false);
			Insets result = this.fragment.presenter.getResult();
			CommentsFragment commentsFragment = this.fragment;
			// Position is kept only when annotation is enabled and there is either a presenter
			// result or a checked box. For example, annotation with no result and an unchecked box
			// gives null.
			Vector position = (!commentsFragment.annotationEnabled || (result == null && !commentsFragment.annotationCheckBox.isChecked())) ? null : commentsFragment.accountManager.getColorSpace();
			CommentsFragment commentsFragment2 = this.fragment;
			Sheet sheet = commentsFragment2.editedComment;
			// An edited comment with a source is updated; otherwise a new comment is added
			if (sheet != null && sheet.source != null) {
				commentsFragment2.startTimer(TraceSections.COMMENTS_UPDATING);
				CommentEventViewModel commentEventViewModel = commentsFragment2.viewModel;
				String str = commentsFragment2.getFileInfo().name;
				CommentManager commentManager = commentEventViewModel.commentManager;
				x liveData = new x<>();
				MetadataLoader request = ((MetadataLoaderFactory) commentManager.fileProvider).create();
				request.projectId = str;
				request.info = sheet;
				request.key = trim;
				request.source = result;
				request.options = position;
				request.fetch(liveData);
				// On success, the mode 2 callback clears editedComment, so the next send adds a
				// new comment.
				liveData.c(commentsFragment2.u(), new CommentActionCallback(commentsFragment2, liveData, (char[]) null));
				return;
			}
			jbp m = Sheet.DEFAULT_INSTANCE.m();
			if (m.c) {
				m.i();
				m.c = false;
			}
			Sheet sheet2 = (Sheet) m.b;
			sheet2.notes = trim;
			// Insets and extra are set only when present; otherwise the defaults stay.
			if (result != null) {
				sheet2.insets = result;
			}
			if (position != null) {
				sheet2.extra = position;
			}
			CommentsFragment commentsFragment3 = this.fragment;
			Sheet sheet3 = (Sheet) m.o();
			commentsFragment3.startTimer(TraceSections.COMMENTS_WRITING);
			CommentEventViewModel commentEventViewModel2 = commentsFragment3.viewModel;
			String str2 = commentsFragment3.getFileInfo().name;
			CommentManager commentManager2 = commentEventViewModel2.commentManager;
			x liveData2 = new x<>();
			CommentPoster request2 = ((CommentPosterProvider) commentManager2.replyProvider).create();
			request2.commentId = str2;
			request2.comment = sheet3;
			request2.load(liveData2);
			// On success, the mode 0 callback clears the input and returns to the list.
			liveData2.c(commentsFragment3.u(), new CommentActionCallback(commentsFragment3, liveData2));
		}
	}

	public SendCommentClickListener(CommentsFragment fragment) {
		this.fragment = fragment;
	}
}
