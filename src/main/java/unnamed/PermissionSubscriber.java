/*
 * Reports a permission request on an ErrorFragment: at start the retry button reads
 * requesting_access, on error the button is enabled again with a toast and the failure is logged,
 * and success leaves the view as it is.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Button;

final class PermissionSubscriber extends BaseAsyncTask<EmptyMessage2> {
  final ErrorFragment owner;

  @Override
  public final void onStart() {
    ErrorFragment fragment = owner;
    View rootView = fragment.rootView;
    // The root view and the retry button must both exist, since resetGroup works on the root and
    // the label goes on the button.
    if (rootView != null) {
      Button button = fragment.retryButton;
      if (button != null) {
        UiUtil.resetGroup(rootView);
        Button button2 = owner.retryButton;
        button2.setText(R.string.requesting_access);
      }
    }
  }

  @Override
  public final void onError(Throwable error) {
    Button retryButton = owner.retryButton;
    if (retryButton != null) {
      retryButton.setEnabled(true);
      owner.showErrorToast();
    }
    String tag = ErrorFragment.TAG;
    Log.e(tag, "Error while requesting permissions.", error);
  }

  @Override
  public final void onSuccess(EmptyMessage2 message) {
    EmptyMessage2 emptyMessage = message;
  }

  public PermissionSubscriber(ErrorFragment fragment) {
    this.owner = fragment;
  }
}
