/*
 * Observer callback with two roles, chosen by which constructor built it. Mode 0 follows the
 * status of a reply submission and updates the fragment's progress bar, input and send button.
 * Mode 1 receives a loaded CommentThread and makes it the only item in the replies adapter. The
 * byte[] parameter only selects mode 1 and is ignored.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class CommentCallback implements Callback3 {
  private final int mode;
  private final CommentThreadFragment fragment;

  CommentCallback(CommentThreadFragment b, byte[] unused) {
    this.mode = 1;
    this.fragment = b;
  }

  CommentCallback(CommentThreadFragment fragment) {
    this.mode = 0;
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object resource) {
    switch (mode) {
      case 0:
        CommentThreadFragment controller = this.fragment;
        // The status is shifted down by one before the switch, so status 2 is handled as an error,
        // 3 as loading, and anything else, including 1, as success.
        switch (((Resource2) (resource)).status - 1) {
          case 1:
            Log.e(
                CommentThreadFragment.TAG,
                "Error creating a reply",
                ((Resource2) (resource)).error);
            // On error the input and button are re-enabled with the text left in place, so the
            // user can resend it.
            controller.progressIndicator.setVisibility(View.GONE);
            controller.replyInput.setEnabled(true);
            controller.sendButton.setEnabled(true);
            Toast.makeText(
                controller.requireContext(),
                R.string.reply_create_error,
                Toast.LENGTH_LONG)
                .show();
            break;
          case 2:
            controller.progressIndicator.setVisibility(View.VISIBLE);
            break;
          default:
            controller.progressIndicator.setVisibility(View.GONE);
            // Clear the previous input
            controller.replyInput.setText("");
            // Stop tracing how long it takes to write a reply.
            controller.stopTimer(TraceSections.REPLY_WRITING);
            controller.replyInput.setEnabled(true);
            // Send stays disabled because the input has just been emptied and there is nothing to
            // send.
            controller.sendButton.setEnabled(false);
            break;
        }
        break;
      default:
        final CommentThread commentThread = (CommentThread) resource;
        CommentThreadFragment controller2 = this.fragment;
        controller2.repliesAdapter.setItems(
            ImmutableList2.of(commentThread));
        break;
    }
  }
}
