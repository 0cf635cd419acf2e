/*
 * Shows a two-button dialog and reports which button closed it to the target fragment through
 * onActivityResult. The result code is 1000 for the resolve button, 1001 for edit, and 0 if the
 * dialog was closed any other way. The target is held twice, by the base class and by a weak
 * reference. The base reference is cleared in onPause and restored from the weak copy in onResume,
 * so only the weak copy holds the fragment while the dialog is paused.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Choice dialog for replies page.
 */
public final class ActionChoiceDialog extends DialogFragmentBase
    implements View.OnClickListener {

  /**
   * Weak copy that lets onResume reattach the target after onPause has cleared it; it is null once
   * the view is destroyed.
   */
  private WeakReference<ActivityFragment> targetFragmentRef;
  private int targetRequestCode;
  /**
   * Result code passed to the target; it stays 0 unless one of the two buttons set it.
   */
  private int selectedAction = 0;

  @Override
  public void setTargetFragment(ActivityFragment fragment, int requestCode) {
    super.setTargetFragment(fragment, requestCode);

    targetRequestCode = requestCode;
    targetFragmentRef = new WeakReference<>(fragment);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(
        R.layout.reply_action_chooser_dialog,
        container);

    view.findViewById(R.id.resolve_button).setOnClickListener(this);
    view.findViewById(R.id.edit_button).setOnClickListener(this);

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reattaches only when the base reference differs from the weak copy, which is the case after
    // onPause set it to null.
    if (targetFragmentRef != null
        && !ObjectUtils.equal(getTargetFragment(), targetFragmentRef.get())) {
      super.setTargetFragment(targetFragmentRef.get(), targetRequestCode);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Drops the base class's strong target reference while paused; the weak copy restores it on
    // resume.
    super.setTargetFragment(null, -1);
  }

  @Override
  public void onClick(View v) {
    // A click from any other view leaves selectedAction unchanged but still dismisses.
    if (v.getId() == R.id.resolve_button) {
      selectedAction = 1000;
    } else if (v.getId() == R.id.edit_button) {
      selectedAction = 1001;
    }

    dismiss();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    ActivityFragment targetFragment = getTargetFragment();

    super.onDismiss(dialog);

    // If the dialog is dismissed while paused, the target is null here because onPause cleared it,
    // so no result is delivered.
    if (targetFragment != null) {
      targetFragment.onActivityResult(
          requestCode,
          selectedAction,
          null);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    targetFragmentRef = null;
  }
}
