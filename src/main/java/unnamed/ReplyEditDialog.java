/*
 * Modal dialog for editing an existing reply. After recreation it reloads the reply named in saved
 * state synchronously on the comment manager's executor, and shows a toast and dismisses itself if
 * the load fails. The input is filled with the reply's getAuthor() value run through
 * MentionFormatter, and the keyboard is requested once the view is attached. onStart enables the
 * send button only while the text differs from that stored value, then hands its state to
 * bindTextToViews and its clicks to ReplySendClickListener. The reply name is saved for the next
 * recreation.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.apps.improv.mentions.widget.MentionMultiAutoCompleteTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.concurrent.ExecutionException;

/**
 * A modal dialog with the reply edit form.
 */
public final class ReplyEditDialog extends BaseDialogFragment {
  public static final int UNSET = 0;

  /**
   * Log tag for this dialog.
   */
  static final String TAG = ReplyEditDialog.class.getSimpleName();

  public MentionMultiAutoCompleteTextView replyInput;
  public Button positiveButton;
  public LinearProgressIndicator progressIndicator;

  public Provider2<ContactAutocompleteAdapter> suggestionAdapterProvider;
  public ViewModelFactory viewModelProvider;

  public CommentEventViewModel replyViewModel;
  /**
   * The reply being edited, either set before the dialog is shown or reloaded from saved state;
   * onStart binds nothing while it is null.
   */
  public CommentRecord replyEntity;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    replyViewModel =
        ViewModelUtil.get(CommentEventViewModel.class, viewModelProvider, getViewModelStore());

    // Only a recreated dialog reloads its reply; a fresh one uses replyEntity as it was set
    // beforehand.
    if (savedInstanceState != null) {
      String replyName = savedInstanceState.getString("KEY_EDITED_REPLY_NAME");

      if (replyName != null) {
        CommentManager repository = replyViewModel.commentManager;
        CommentRecord reply;
        // get() blocks until the task ends; a shut-down executor or a failed task gives null,
        // which is handled like a missing reply. The char[] null argument selects a
        // CommentLoadTask constructor whose result is cast to CommentRecord.
        if (!repository.executor.isShutdown()) {
          try {
            reply = (CommentRecord) repository.executor
                .submit(new CommentLoadTask(repository, replyName, (char[]) null))
                .get();
          } catch (ExecutionException | InterruptedException e) {
            Log.e(repository.getClass().getSimpleName(), "Error getting a reply entity", e);
            reply = null;
          }
        } else {
          reply = null;
        }
        replyEntity = reply;
        if (replyEntity == null) {
          Toast.makeText(requireContext(), R.string.reply_retrieve_error, Toast.LENGTH_LONG)
              .show();
          // Dismissal is only queued, so onCreateDialog goes on to build and return a dialog.
          dismissAllowingStateLoss();
        }
      }
    }

    View dialogView =
        LayoutInflater.from(requireContext()).inflate(R.layout.reply_edit_input, null);

    replyInput = (MentionMultiAutoCompleteTextView) dialogView.findViewById(
        R.id.reply_input);
    // Empty text when no reply is present.
    String replyText = replyEntity != null ? replyEntity.getAuthor() : "";
    replyInput.setText(MentionFormatter.formatMentions(replyText));
    replyInput.requestFocus();
    replyInput.setAdapter(suggestionAdapterProvider.get());

    progressIndicator = (LinearProgressIndicator) dialogView.findViewById(R.id.reply_progress);
    // INVISIBLE keeps the indicator's layout space, so the dialog does not shift when it appears.
    progressIndicator.setVisibility(View.INVISIBLE);

    AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
    builder.setView(dialogView);
    builder.setPositiveButton(getString(R.string.send_reply_button),
            DialogClickListener2.noOpListener);
    builder.setNegativeButton(getString(R.string.dialog_cancel),
            DialogClickListener2.cancelAndResetListener);
    AlertDialog2 dialog = builder.create();
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(false);

    // showSoftInput needs an attached view; the dialog's view is attached only after this returns.
    replyInput.post(() -> UiUtil.showKeyboard(replyInput));

    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    // A reply that could not be loaded has its dismissal queued; nothing is bound then.
    if (replyEntity == null) {
      return;
    }
    positiveButton = ((AlertDialog2) dialog).getPositiveButton();
    // Send starts disabled while the input equals the stored getAuthor() value, so an unchanged
    // reply cannot be sent.
    positiveButton.setEnabled(!replyEntity.getAuthor().contentEquals(replyInput.getText()));
    positiveButton.setOnClickListener(new ReplySendClickListener(this));
    UiUtil.bindTextToViews(replyInput, positiveButton);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("KEY_EDITED_REPLY_NAME", replyEntity.replyName);
  }
}
