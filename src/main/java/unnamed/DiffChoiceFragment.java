/*
 * Dialog that offers a choice between the current and the other version. Each of its two buttons
 * passes the matching ViewerVersion to choiceLiveData and then dismisses the dialog.
 * Injector.inject runs in onAttach before the superclass call, ahead of onCreateView, which hands
 * factory to AccessibilityHelper.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DiffChoiceFragment extends DialogFragmentBase implements View.OnClickListener {
  public VisualElementLogger factory;
  public final x<ViewerVersion> choiceLiveData = new x<>();

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.dialog_diffchoice, container);

    v.findViewById(R.id.diff_other_chooser_current).setOnClickListener(this);

    AccessibilityHelper.bindClickListener(factory, v.findViewById(R.id.diff_other_chooser_other), this, true);
    return v;
  }
  
  @Override
  public final void onAttach(Context context) {
    Injector.inject(this);

    super.onAttach(context);
  }

  @Override
  public final void onClick(View view) {
    if (view.getId() == R.id.diff_other_chooser_current) {
      choiceLiveData.h(ViewerVersion.CURRENT_VERSION);

    } else if (view.getId() == R.id.diff_other_chooser_other) {
      choiceLiveData.h(ViewerVersion.OTHER_VERSION);
    }

    // Every click that reaches here dismisses the dialog, even one from a view with neither id.
    dismiss();
  }
}
