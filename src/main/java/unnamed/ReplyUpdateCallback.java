/*
 * Tracks a reply update for ReplyEditDialog. While the status is 3 it locks the send button and
 * hides the keyboard, and it restores both once the request finishes.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

final class ReplyUpdateCallback implements y {
	private final ReplyEditDialog presenter;
	private final u task;

	@Override
	public final void c(Object obj) {
		ReplyEditDialog replyEditDialog = this.presenter;
		u liveData = this.task;
		Resource2 resource2 = (Resource2) obj;
		switch (resource2.status - 1) {
			case 1:
				Log.e(ReplyEditDialog.TAG, "Error updating a reply", resource2.error);
				Toast.makeText(replyEditDialog.E(), R.string.error_updating_reply, 1).show();
				// The dialog stays open on error, and the keyboard comes back over the kept text.
				UiUtil.showKeyboard(replyEditDialog.replyInput);
				// Falls through so the progress bar and button are restored on error too.
				break;
			case 2:
				replyEditDialog.progressIndicator.setVisibility(0);
				replyEditDialog.positiveButton.setEnabled(false);
				UiUtil.hideKeyboard(replyEditDialog.replyInput);
				return;
			default:
				break;
		}
		// Invisible (4) rather than gone, so the bar keeps its layout space.
		replyEditDialog.progressIndicator.setVisibility(4);
		replyEditDialog.positiveButton.setEnabled(true);
		liveData.f(replyEditDialog);
		// Close the dialog once the update has succeeded
		if (resource2.status == 1) {
			replyEditDialog.e();
		}
	}

	public ReplyUpdateCallback(ReplyEditDialog replyEditDialog, u liveData) {
		this.presenter = replyEditDialog;
		this.task = liveData;
	}
}
