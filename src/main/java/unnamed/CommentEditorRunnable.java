/*
 * Holds deferred UI work for CommentsFragment that runs later through a view post. Kind 0 focuses
 * the comment input and opens the keyboard. Kind 1 offers the action choice dialog when there are
 * no comments.
 */
package unnamed;

final class CommentEditorRunnable implements Runnable {
	// 0: focus the comment input, 1: show the action choice dialog
	private final int kind;
	private final CommentsFragment fragment;

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				CommentsFragment fragment = this.fragment;
				fragment.commentInput.requestFocus();
				UiUtil.showKeyboard(fragment.commentInput);
				return;
			default:
				CommentsFragment fragment1 = this.fragment;
				UiUtil.resetGroup(fragment1.rootView);
				fragment1.overlay.setVisibility(8);
				// The tag lookup stops a second dialog from being shown, and the removing and
				// isAdded checks skip a fragment that is leaving.
				if (fragment1.K().v(ActionChoiceDialog.class.getSimpleName()) == null && !fragment1.removing && fragment1.isAdded()) {
					ActionChoiceDialog actionChoiceDialog = new ActionChoiceDialog();
					// 100 is the request code that CommentsFragment.S handles.
					actionChoiceDialog.A(fragment1, 100);
					actionChoiceDialog.d(fragment1.A, ActionChoiceDialog.class.getSimpleName());
					return;
				}
				return;
		}
	}

	public CommentEditorRunnable(CommentsFragment fragment) {
		this.kind = 0;
		this.fragment = fragment;
	}

	public CommentEditorRunnable(CommentsFragment commentsFragment, byte[] bArr) {
		this.kind = 1;
		this.fragment = commentsFragment;
	}
}
