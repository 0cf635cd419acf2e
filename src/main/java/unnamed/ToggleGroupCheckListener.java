/*
 * Checked-state listener that keeps a GridToggleGroup's selection state in step with its buttons'
 * checked changes and redraws the group after each change.
 */
package unnamed;

import com.google.android.apps.improv.main.widget.GridToggleGroup;
import com.google.android.material.button.MaterialButton;

/** Updates the checked state of the group when any button's checked state changes */
public final class ToggleGroupCheckListener implements ButtonCheckedListener {

  public ToggleGroupCheckListener(GridToggleGroup toggleGroup) {
    this.toggleGroup = toggleGroup;
  }

  @Override
  public final void onButtonChecked(MaterialButton button, boolean checked) {
    // While the group sets this flag, changes are ignored entirely, including the redraw.
    if (this.toggleGroup.skipCheckedStateTracker) {
      return;
    }

    if (this.toggleGroup.singleSelection) {
      // In single selection, checkedId follows the last checked button, or is -1 when a button is
      // unchecked.
      this.toggleGroup.checkedId = checked ? button.getId() : -1;
    }

    // Listeners are told only when the group reports a real change, but the redraw below always
    // happens.
    boolean stateChanged = this.toggleGroup.updateCheckedStates(button.getId(), checked);
    if (stateChanged) {
      this.toggleGroup.dispatchOnButtonChecked(button.getId(), button.d);
    }

    this.toggleGroup.invalidate();
  }

  final GridToggleGroup toggleGroup;
}
