/*
 * Builds the settings screen from R.xml.settings and wires two of its items once the view exists.
 * loadPreferences inflates the XML through PreferenceXmlInflater into the fragment's
 * PreferenceScreenManager and installs the resulting screen, or a named sub-screen, as the current
 * one. onViewCreated restores saved preference state, binds the hierarchy if one was already
 * loaded, then fills in the version item and gives the licence item a LicenseMenuOpener. The
 * havePrefs and initDone flags coordinate the two methods so that whichever runs second triggers
 * binding.
 */
package com.google.android.apps.improv.main.fragment.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.google.android.apps.improv.R;

import unnamed.BasePreferenceFragment;
import unnamed.LicenseMenuOpener;
import unnamed.PreferenceScreenManager;
import unnamed.PreferenceXmlInflater;

public class SettingsFragment extends BasePreferenceFragment {

  private static final String TAG = SettingsFragment.class.getSimpleName();

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // On a fresh start there is no saved state, so restoring is skipped; the nested bundle is only
    // read from the "android:preferences" key.
    if (savedInstanceState != null) {
      Bundle container =
          savedInstanceState.getBundle("android:preferences");
      if (container != null) {
        Preference preferenceScreen = getPreferenceScreen();
        if (preferenceScreen != null) {
          preferenceScreen.J(container);
        }
      }
    }
    // Covers loadPreferences having run before the view existed: it only sets havePrefs then,
    // because initDone was still false, so binding happens here instead.
    if (havePrefs) {
      bindPreferences();
    }

    // From here on, loadPreferences queues a handler message rather than leaving binding to this
    // method.
    initDone = true;

    // Sets the version name to the preference item.
    try {
      // Flag 0 asks for no extra package details; only versionName is read. If the package cannot
      // be resolved, the error is logged and the version item is left as it was.
      PackageInfo packageInfo =
          requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
      final String versionPrefKey = getString(R.string.settings_version_key);
      Preference versionPref = findPreference(versionPrefKey);
      versionPref.k(packageInfo.versionName);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Could not resolve the version name");
    }

    Preference licensePref =
        findPreference(getString(R.string.settings_licence_key));
    licensePref.n = new LicenseMenuOpener(this);
  }

  @Override
  public final void loadPreferences(String preferenceKey) {
    PreferenceScreenManager manager = prefManager;
    if (manager == null) {
      // prefManager is expected to exist by the time super.onCreate has run, so an earlier call
      // has nothing to inflate into.
      throw new RuntimeException("This should be called after super.onCreate.");
    }
    Context context = requireContext();
    // Commits are switched off for the whole inflation and switched back on once the screen is
    // attached, so both calls must stay paired around inflate.
    manager.setNoCommit(true);
    int inflaterFlags = PreferenceXmlInflater.flags;
    int XmlId = R.xml.settings;

    Object[] constructorArgs = new Object[2];
    // Package prefixes handed to the inflater for tag names written without a package.
    String[] defaultPackages = {Preference.class.getPackage().getName() + ".",
        SwitchPreference.class.getPackage().getName() + "."};
    XmlResourceParser parser = context.getResources().getXml(XmlId);
    Preference root;
    try {
      root = PreferenceXmlInflater.inflate(parser, context, constructorArgs, manager,
          defaultPackages);
    } finally {
      // The parser is closed even when inflation throws.
      parser.close();
    }
    PreferenceScreen screen = (PreferenceScreen) root;
    screen.x(manager);
    manager.setNoCommit(false);

    Preference startPreference = screen;
    // A null key means the whole inflated screen is used; otherwise the key must name a nested
    // PreferenceScreen, and a key that matches nothing also fails the instanceof check and throws.
    if (preferenceKey != null) {
      startPreference = screen.findPreference(preferenceKey);
      if (!(startPreference instanceof PreferenceScreen)) {
        throw new IllegalArgumentException(
            "Preference object with key " + preferenceKey + " is not a PreferenceScreen");
      }
    }
    PreferenceScreen preferenceScreen = (PreferenceScreen) startPreference;
    PreferenceScreenManager preferenceManager = prefManager;
    // Installing the same screen again is a no-op; when it changes, the previous screen gets its
    // z() call before being replaced.
    if (preferenceScreen != preferenceManager.currentScreen) {
      if (preferenceManager.currentScreen != null) {
        preferenceManager.currentScreen.z();
      }
      preferenceManager.currentScreen = preferenceScreen;
      if (preferenceScreen != null) {
        havePrefs = true;
        // Binding goes through handler message 1 only once the view is ready, and the hasMessages
        // check keeps at most one such message queued when screens are set repeatedly.
        if (initDone && !handler.hasMessages(1)) {
          handler.obtainMessage(1).sendToTarget();
        }
      }
    }

  }

}
