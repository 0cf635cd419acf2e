/*
 * Base for values backed by one preference key: a() first calls onPreferenceChanged to pick up the
 * current value and then registers the listener, while j() unregisters it, so subclasses only
 * implement onPreferenceChanged.
 */
package unnamed;

import android.content.SharedPreferences;

public abstract class SharedPreferenceLiveData<T> extends u<T> {
    /**
     * The listener holds this instance and fires onPreferenceChanged only for key.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = new PreferenceListener(this);
    protected final SharedPreferences preferences;
    protected final String key;
    protected final T defaultValue;

    protected SharedPreferenceLiveData(SharedPreferences sharedPreferences, String str, T t) {
        this.preferences = sharedPreferences;
        this.key = str;
        this.defaultValue = t;
    }

    @Override
    protected final void a() {
        onPreferenceChanged();
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override
    protected final void j() {
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }

    protected abstract void onPreferenceChanged();
}
