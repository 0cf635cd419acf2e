/*
 * Builds the picker dialog by inflating its layout and attaching a HighlightColorAdapter, which
 * dismisses this fragment after a row click.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemPickerDialogFragment extends DialogFragmentBase {

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    View content = View.inflate(getContext(), R.layout.item_picker_dialog, null);
    RecyclerView recyclerView = (RecyclerView)content.findViewById(R.id.item_picker_view);
    HighlightColorAdapter adapter = new HighlightColorAdapter(this);
    recyclerView.setAdapter(adapter);
    dialog.setContentView(content);
    // Window flag 8 is set only until the dialog is shown; DialogShowListener.onShow clears it.
    dialog.getWindow().setFlags(8, 8);
    dialog.setOnShowListener(new DialogShowListener(dialog));
    return dialog;
  }
}
