// Stand-in for androidx PreferenceScreen: the root of a settings screen, holding its preferences.
package androidx.preference;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import java.util.ArrayList;
import java.util.List;
import unnamed.PreferenceScreenManager;

public class PreferenceScreen extends Preference {
    private final List<Preference> preferences = new ArrayList<>();

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPreference(Preference preference) {
        preferences.add(preference);
        if (manager != null) {
            preference.x(manager);
        }
    }

    public int getPreferenceCount() {
        return preferences.size();
    }

    public Preference getPreference(int index) {
        return preferences.get(index);
    }

    /** The preference with the key here or in a nested screen, or null. */
    public Preference findPreference(CharSequence key) {
        // Unlike androidx PreferenceGroup, this search never matches the screen's own key, only
        // its children's and nested screens'. A null key throws NullPointerException here rather
        // than IllegalArgumentException.
        for (Preference preference : preferences) {
            if (key.toString().equals(preference.getKey())) {
                return preference;
            }
            if (preference instanceof PreferenceScreen) {
                Preference found = ((PreferenceScreen) preference).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void x(PreferenceScreenManager manager) {
        super.x(manager);
        for (Preference preference : preferences) {
            preference.x(manager);
        }
    }

    @Override
    public void z() {
        super.z();
        for (Preference preference : preferences) {
            preference.z();
        }
    }

    @Override
    public void J(Bundle container) {
        for (Preference preference : preferences) {
            preference.J(container);
        }
    }
}
