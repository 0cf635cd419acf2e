package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceScreen;

/**
 * Keeps a settings screen's preferences in the app's default shared preferences. While no-commit
 * is on, as during inflation, values are written but not committed.
 */
public final class PreferenceScreenManager {
    public final SharedPreferences preferences;
    public PreferenceScreen currentScreen;
    private boolean noCommit;
    private SharedPreferences.Editor pending;

    public PreferenceScreenManager(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Stores a preference's value, at once unless no-commit is on. */
    public void putBoolean(String key, boolean value) {
        if (pending == null) {
            pending = preferences.edit();
        }
        pending.putBoolean(key, value);
        if (!noCommit) {
            pending.apply();
            pending = null;
        }
    }

    public void setNoCommit(boolean noCommit) {
        this.noCommit = noCommit;
        if (!noCommit && pending != null) {
            pending.apply();
            pending = null;
        }
    }
}
