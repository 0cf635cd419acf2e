/*
 * One-shot observer that checks the toggle for the stored device unit, then unsubscribes, so only
 * the first value reaches the grid.
 */
package unnamed;

final class DeviceUnitsObserver implements Callback3 {
  final InspectDeviceUnitsFragment fragment;
  final DeviceUnitsPreference viewModel;

  public DeviceUnitsObserver(InspectDeviceUnitsFragment fragment, DeviceUnitsPreference viewModel) {
    this.fragment = fragment;
    this.viewModel = viewModel;
  }

  @Override
  public final void onChanged(Object obj) {
    // Button ids were set to each unit's layoutRes when the buttons were created, so that value
    // picks the matching toggle.
    fragment.toggleGroup.check(((DeviceUnits) obj).layoutRes);
    viewModel.removeObserver(this);
  }
}
