/*
 * Handles the send button of CommentThreadFragment. For non-blank input it locks the input and
 * button, starts the reply-writing timer and submits the text. A mode-0 CommentCallback observes
 * the result; it updates the UI and stops the timer on success.
 */
package unnamed;

import android.view.View;

final class ReplySubmitListener implements View.OnClickListener {
  private final CommentThreadFragment fragment;

  ReplySubmitListener(CommentThreadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View buttonView) {
    CommentThreadFragment controller = this.fragment;
    // Input that is blank after trimming is ignored and leaves both controls as they were.
    if (!controller.replyInput
        .getText()
        .toString()
        .trim()
        .isEmpty()) {

      controller.replyInput.setEnabled(false);
      controller.sendButton.setEnabled(false);

      String commentName = controller.commentName;
      // The untrimmed text is submitted; trimming is used only for the emptiness check.
      String replyText = controller.replyInput.getText().toString();

      // Start tracing how long it takes to create a reply.
      controller.startTimer(TraceSections.REPLY_WRITING);

      // Observed with the view lifecycle owner, so the callback is tied to the current view rather
      // than the fragment.
      controller.replyViewModel
          .commentManager
          .submitComment(
              controller.getFileInfo().name,
              commentName,
              replyText,
              3)
          .observe(controller.getViewLifecycleOwner(), new CommentCallback(controller));
    }
  }
}
