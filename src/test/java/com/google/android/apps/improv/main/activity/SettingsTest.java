/*
 * Checks the settings flow across two activities. The Settings entry picked through
 * SwitchAccountTest.pick must start SettingsActivity. Its fragment lists exactly two rows: a
 * Version row showing the package's version name, and a row whose click starts
 * LicenseMenuActivity. The version name is forced to 1.2.3 in Robolectric's package manager before
 * launch, so the row's text is known.
 */
package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.improv.main.fragment.settings.SettingsFragment;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The account menu's Settings opens the settings screen, which shows the version name, and its
 * licence row opens the licence list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void showsVersionAndOpensLicences() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Set before either activity is built, so the value is already in place whenever the
        // settings screen reads it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).versionName = "1.2.3";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobSeeds.tabs(main);
        SwitchAccountTest.pick(main, "Settings");
        // Robolectric only records the started intent and launches nothing, so the intent is taken
        // here and used to build SettingsActivity by hand.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        // Runs pending main-looper work, such as the fragment being added, so the fragment can be
        // looked up by its simple class name.
        ShadowLooper.idleMainLooper();
        SettingsFragment fragment = (SettingsFragment) activity.cm().v(SettingsFragment.class.getSimpleName());
        // The row container is the first child of the fragment's root view.
        ViewGroup rows = (ViewGroup) ((ViewGroup) fragment.view).getChildAt(0);
        // Exactly two rows; a row added or removed would shift the indexes used below.
        assertEquals(2, rows.getChildCount());
        View version = rows.getChildAt(0);
        assertEquals("Version", ((TextView) version.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("1.2.3", ((TextView) version.findViewById(android.R.id.text2)).getText().toString());

        rows.getChildAt(1).performClick();
        assertEquals(LicenseMenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
