/*
 * Lifecycle observer that waits for a fragment's first resume and then, if that fragment is still
 * the host's current page, stores initialHidePosition as the tag of the fragment's view. Every
 * other callback does nothing, and the observer removes itself on that first resume.
 */
package com.google.android.apps.improv.main.fragment.viewer;

import android.view.View;

import java.util.Objects;

import unnamed.ActivityFragment;
import unnamed.FilesViewerFragment;
import unnamed.ModelUpdater;

public class FilesPagerFragment$4 implements ModelUpdater {

  final FilesViewerFragment host;
  final ActivityFragment fragment;
  final Integer initialHidePosition;

  public FilesPagerFragment$4(FilesViewerFragment host, ActivityFragment fragment,
      Integer initialHidePosition) {
    this.host = host;
    this.fragment = fragment;
    this.initialHidePosition = initialHidePosition;
  }

  @Override
  public final void onCreate() {
  }

  @Override
  public final void onDestroy() {
  }

  @Override
  public final void onPause() {
  }

  @Override
  public final void onResume() {
    // Runs once: stop observing, then tag the view if this is still the current fragment.
    fragment.getLifecycle().removeObserver(this);

    // Objects.equals also copes with host.currentFragment being null; a fragment that is no longer
    // current is left untagged, and a fragment without a view is skipped.
    if (Objects.equals(fragment, host.currentFragment)) {
      View view = fragment.view;
      if (view != null) {
        view.setTag(initialHidePosition);
      }
    }
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onStop() {
  }
}
