// Stand-in for androidx SwitchPreference: an on/off setting stored under its key; a click flips it.
package androidx.preference;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import unnamed.PreferenceScreenManager;

public class SwitchPreference extends Preference {
    private boolean checked;

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // This setter never runs changeListener, so a shown row is not told to redraw, unlike
        // androidx, which calls notifyChanged.
        this.checked = checked;
        if (manager != null && getKey() != null) {
            manager.putBoolean(getKey(), checked);
        }
    }

    @Override
    public void performClick() {
        setChecked(!checked);
        super.performClick();
    }

    @Override
    public void x(PreferenceScreenManager manager) {
        super.x(manager);
        if (getKey() != null) {
            checked = manager.preferences.getBoolean(getKey(), checked);
        }
    }

    @Override
    public void J(Bundle container) {
        if (getKey() != null) {
            checked = container.getBoolean(getKey(), checked);
        }
    }
}
