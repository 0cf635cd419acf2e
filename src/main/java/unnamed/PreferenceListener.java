/*
 * Forwards shared-preference changes to its owner by calling onPreferenceChanged only when the
 * changed key equals the owner's key; other keys, and a null key since key.equals(null) is false,
 * are ignored.
 */
package unnamed;

import android.content.SharedPreferences;

final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final SharedPreferenceLiveData owner;

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        SharedPreferenceLiveData sharedPreferenceLiveData = this.owner;
        if (sharedPreferenceLiveData.key.equals(str)) {
            sharedPreferenceLiveData.onPreferenceChanged();
        }
    }

    public PreferenceListener(SharedPreferenceLiveData sharedPreferenceLiveData) {
        this.owner = sharedPreferenceLiveData;
    }
}
