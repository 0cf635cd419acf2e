/*
 * Opens the licenses screen from the settings fragment. The intent is built with the application
 * context of the fragment's context.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.improv.main.fragment.settings.SettingsFragment;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;

public final class LicenseMenuOpener implements LicenseMenuListener {
    private final SettingsFragment fragment;

    @Override
    public final void open() {
        this.fragment.startActivity(new Intent(this.fragment.requireContext().getApplicationContext(), LicenseMenuActivity.class));
    }

    public LicenseMenuOpener(SettingsFragment aSettingsFragment) {
        this.fragment = aSettingsFragment;
    }
}
