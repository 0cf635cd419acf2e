/*
 * A dialog with two buttons that reports the chosen action to a callback given in newInstance:
 * save_locally calls onPageLoaded and open_as calls onLoadFailed. Cancelling calls onRetry. The
 * callback is stored only by newInstance, so an instance made another way logs a warning instead
 * of reporting.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class UploadTargetDialog extends DialogFragmentBase implements View.OnClickListener {

  public static UploadTargetDialog newInstance(SelectionCallbacks selectionCallbacks) {
    UploadTargetDialog dialog = new UploadTargetDialog();
    // A null callback fails at creation, not later at click time.
    dialog.receiver = Objects.requireNonNull(selectionCallbacks);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.download_target_dialog, container);

    root.findViewById(R.id.save_locally_button).setOnClickListener(this);
    root.findViewById(R.id.open_as_button).setOnClickListener(this);
    return root;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (receiver == null) {
      Log.w(TAG, "Upload target receiver was not set.");
    } else {
      // A cancel, such as a back press or an outside touch, is reported as a retry.
      receiver.onRetry();
    }
  }

  @Override
  public void onClick(View view) {
    if (receiver == null) {
      Log.w(TAG, "Upload target receiver was not set.");
      // The dialog still closes even though no callback can be told.
      dismiss();
      return;
    }

    if (view.getId() == R.id.save_locally_button) {
      receiver.onPageLoaded();
    } else if (view.getId() == R.id.open_as_button) {
      receiver.onLoadFailed();
    }

    // Any click closes the dialog, even on a view that matches neither button.
    dismiss();
  }

  private SelectionCallbacks receiver;
  private static final String TAG = UploadTargetDialog.class.getSimpleName();
}
