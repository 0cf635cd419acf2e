/*
 * Global layout listener that acts on the first layout that happens while its fragment is attached
 * and added: it unregisters itself and posts ListLayoutRunnable to fill the collaborator
 * thumbnails. Earlier layouts leave it registered.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class ReadyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final ViewGroup group;
  final ResultsFragment fragment;

  public ReadyLayoutListener(ResultsFragment resultsFragment, ViewGroup viewGroup) {
    this.fragment = resultsFragment;
    this.group = viewGroup;
  }

  @Override
  public final void onGlobalLayout() {
    if (this.fragment.getActivity() != null) {
      if (this.fragment.isAdded()) {
        this.group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup viewGroup = this.group;
        viewGroup.post(new ListLayoutRunnable(this, viewGroup));
      }
    }
  }
}
