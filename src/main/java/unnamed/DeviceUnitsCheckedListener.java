/*
 * Writes the device unit picked in the single-select grid to shared preferences as the enum name
 * stored in the checked button's tag.
 */
package unnamed;

import com.google.android.apps.improv.main.widget.GridToggleGroup;

final class DeviceUnitsCheckedListener implements CheckedStateListener {
  private final InspectDeviceUnitsFragment fragment;

  public DeviceUnitsCheckedListener(InspectDeviceUnitsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedStateChanged() {
    InspectDeviceUnitsFragment fragment = this.fragment;
    GridToggleGroup toggleGroup = fragment.toggleGroup;
    // Relies on the group keeping exactly one button checked (selection required, single
    // selection) so the checked id maps to a real button.
    final String selectedUnit = toggleGroup.findViewById(
        toggleGroup.getCheckedButtonId()).getTag(R.id.key_tag_string).toString();
    // apply() writes asynchronously, so the new value is not on disk yet when this returns.
    fragment.sharedPreferences.get().edit()
        .putString("com.google.android.apps.improv.key.KEY_INSPECT_LAYERS_DEVICE_UNITS", selectedUnit)
        .apply();
  }
}
