/*
 * Stores the chosen DeviceUnits as its enum name under a fixed key, with ANDROID as the default.
 * On each change it parses the stored name back and publishes the value.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

public final class DeviceUnitsPreference extends SharedPreferenceLiveData<DeviceUnits> {
  public DeviceUnitsPreference(@ApplicationContext Context context) {
    super(PreferenceStore.of(context),
        "com.google.android.apps.improv.key.KEY_INSPECT_LAYERS_DEVICE_UNITS",
        DeviceUnits.ANDROID);
  }

  @Override
  protected final void onPreferenceChanged() {
    try {
      setValue(DeviceUnits.fromName(preferences.getString(key, defaultValue.name())));
    } catch (IllegalArgumentException e) {
      Log.e(getClass().getSimpleName(), "Error parsing the inspect device units.");
      setValue(defaultValue);
    }
  }
}
