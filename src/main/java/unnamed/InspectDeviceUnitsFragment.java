/*
 * Dialog that lets the user pick one device unit from a one-row grid with one toggle per
 * DeviceUnits value. The current choice arrives once through DeviceUnitsObserver, and each later
 * change is saved by DeviceUnitsCheckedListener.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.improv.main.widget.GridToggleGroup;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public final class InspectDeviceUnitsFragment extends GridFragment {

  public Provider2<DeviceUnitsPreference> deviceUnitsModelProvider;
  public Provider2<SharedPreferences> sharedPreferences;
  private CheckedStateListener checkedListener;

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    DeviceUnitsPreference viewModel = deviceUnitsModelProvider.get();
    // The observer is bound to the view lifecycle and removes itself after the first value.
    viewModel.observe(getViewLifecycleOwner(), new DeviceUnitsObserver(this, viewModel));
  }

  @Override
  protected final int getRowCount() {
    return 1;
  }

  @Override
  protected final int getToggleCount() {
    // One column per enum constant, so adding a unit widens the grid automatically.
    return DeviceUnits.values().length;
  }

  @Override
  protected final void configureToggleGroup() {
    // Selection is required and single, so exactly one unit stays checked, which
    // DeviceUnitsCheckedListener depends on.
    toggleGroup.setSelectionRequired(true);
    toggleGroup.setSingleSelection(true);
    GridToggleGroup gridToggleGroup = toggleGroup;
    // The listener is created once and reused when the view is recreated.
    if (checkedListener == null) {
      checkedListener = new DeviceUnitsCheckedListener(this);
    }
    gridToggleGroup.addOnCheckableStateChangedListener(checkedListener);
  }

  @Override
  protected final List<MaterialButton> createToggleButtons(LayoutInflater layoutInflater,
      ViewGroup viewgroup) {
    List<MaterialButton> arrayList = new ArrayList<>();
    for (DeviceUnits deviceUnits : DeviceUnits.values()) {
      MaterialButton materialButton = (MaterialButton) layoutInflater
          .inflate(R.layout.grid_layout_item, viewgroup, false);
      // Using layoutRes as the view id is what lets DeviceUnitsObserver check a button from a
      // DeviceUnits value.
      materialButton.setId(deviceUnits.layoutRes);
      materialButton.setText(deviceUnits.lengthUnit);
      materialButton.setIconResource(deviceUnits.iconRes);
      // The enum name in the tag is the value that gets saved to preferences.
      materialButton.setTag(R.id.key_tag_string, deviceUnits.name());
      String displayName = deviceUnits.displayName;
      String lengthUnit = deviceUnits.lengthUnit;
      // Content description is "displayName lengthUnit". For example, "Phone" and "dp" give "Phone
      // dp", with a builder capacity of 5+1+2 = 8; a null part appears as "null".
      materialButton.setContentDescription(
          new StringBuilder(String.valueOf(displayName).length()
              + 1
              + String.valueOf(lengthUnit).length()).append(displayName).append(" ").
              append(lengthUnit).toString());
      arrayList.add(materialButton);
    }
    return arrayList;
  }

  @Override
  public final void onStart() {
    super.onStart();
    trackScreen("inspect_device_units", "InspectDeviceUnitsFragment");
  }
}
