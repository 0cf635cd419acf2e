/*
 * Shows the settings screen in a frame built in code. The theme is applied, a frame carrying the
 * fragment container id becomes the content view, and the settings fragment is placed into that
 * frame on a first creation only.
 */
package com.google.android.apps.improv.main.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.apps.improv.R;
import com.google.android.apps.improv.main.fragment.settings.SettingsFragment;

import unnamed.AnalyticsLogger;
import unnamed.BaseActivity;
import unnamed.fd;
import unnamed.jmv;

/** Hosts the settings screen (SettingsFragment) on its own. */
public class SettingsActivity extends BaseActivity {
  public jmv<AnalyticsLogger> eventLogger;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate, so that the views made from here on use it.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
    setTitle(R.string.settings_title);
    FrameLayout container = new FrameLayout(this);
    container.setId(R.id.fragment_container);
    setContentView(container);
    // On recreation the fragment manager restores the screen itself.
    if (savedInstanceState == null) {
      fd transaction = cm().c();
      // The fragment is tagged with its class's simple name, so it can be looked up again by that
      // string.
      transaction.r(R.id.fragment_container, new SettingsFragment(), SettingsFragment.class.getSimpleName());
      transaction.h();
    }
  }
}
