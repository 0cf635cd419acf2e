/*
 * Click handler that asks the owner's activity to reload user data when that activity is a
 * MainActivity, and does nothing for any other host. The byte[] constructor sets mode 1 and the
 * other sets mode 0; both modes make the same call.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.improv.main.activity.MainActivity;

final class MainActivityClickListener implements View.OnClickListener {
  private final int mode;

  @Override
  public final void onClick(View view) {
    if (this.mode != 0) {
      ActivityFragment fragment = this.owner;
      if (fragment.getActivity() instanceof MainActivity) {
        ((MainActivity) fragment.getActivity()).loadUserData();
      }
      return;
    }

    ActivityFragment fragment = this.owner;
    if (fragment.getActivity() instanceof MainActivity) {
      ((MainActivity) fragment.getActivity()).loadUserData();
    }
  }

  private final EmptyStateFragment owner;

  public MainActivityClickListener(EmptyStateFragment fragment) {
    mode = 0;
    owner = fragment;
  }

  public MainActivityClickListener(EmptyStateFragment fragment, byte[] yes) {
    mode = 1;
    owner = fragment;
  }
}
