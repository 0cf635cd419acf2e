/*
 * Base dialog that lays out a grid of toggle buttons. onCreateView inflates the dialog, sizes the
 * grid from the subclass's column and row counts, adds the subclass's buttons, and then lets the
 * subclass configure the group.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.improv.main.widget.GridToggleGroup;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public abstract class GridFragment extends BaseDialogFragment {

  protected GridToggleGroup toggleGroup;

  /**
   * Used as the grid's column count.
   */
  protected abstract int getToggleCount();

  protected abstract int getRowCount();

  protected abstract void configureToggleGroup();

  protected abstract List<MaterialButton> createToggleButtons(
      LayoutInflater layoutInflater, ViewGroup viewgroup);

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.grid_alert_dialog_fragment, container);
    toggleGroup =
        (GridToggleGroup) view.findViewById(R.id.alert_dialog_toggle_group);
    toggleGroup.setColumnCount(getToggleCount());
    toggleGroup.setRowCount(getRowCount());
    for (View v : createToggleButtons(inflater, container)) {
      toggleGroup.addView(v);
    }
    // Runs after every button is added, because subclasses configure against buttons made in
    // createToggleButtons.
    configureToggleGroup();
    return view;
  }
}
