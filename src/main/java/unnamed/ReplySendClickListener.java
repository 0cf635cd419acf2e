/*
 * Sends an edited reply. On a click it builds a request from the comment manager's gallery
 * provider with the comment name, reply name and current text. It fetches into a new holder, and
 * ReplyUpdateCallback then observes that holder with the dialog as owner.
 */
package unnamed;

import android.view.View;

final class ReplySendClickListener implements View.OnClickListener {
	private final ReplyEditDialog presenter;

	@Override
	public final void onClick(View view) {
		ReplyEditDialog replyEditDialog = this.presenter;
		// The text is used as typed, without the trimming or empty check that the comment send
		// path applies.
		String text = replyEditDialog.replyInput.getText().toString();
		CommentEventViewModel commentEventViewModel = replyEditDialog.replyViewModel;
		CommentRecord replyEntity = replyEditDialog.replyEntity;
		String str = replyEntity.commentName;
		String str2 = replyEntity.replyName;
		CommentManager commentManager = commentEventViewModel.commentManager;
		x liveData = new x<>();
		ImageLoader2 request = ((ImageLoaderFactory) commentManager.galleryProvider).create();
		request.name = str;
		request.url = str2;
		request.key = text;
		request.fetch(liveData);
		liveData.c(replyEditDialog, new ReplyUpdateCallback(replyEditDialog, liveData));
	}

	public ReplySendClickListener(ReplyEditDialog replyEditDialog) {
		this.presenter = replyEditDialog;
	}
}
