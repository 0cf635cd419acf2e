package unnamed;

import android.view.ViewGroup;

/**
 * Posted once after the first ready layout to refill the collaborator thumbnails in the group (the
 * row's width and the selection slot are known by then).
 */
final class ListLayoutRunnable implements Runnable {
  private final ReadyLayoutListener listener;
  private final ViewGroup group;

  public ListLayoutRunnable(ReadyLayoutListener readyLayoutListener, ViewGroup viewGroup) {
    this.listener = readyLayoutListener;
    this.group = viewGroup;
  }

  @Override
  public final void run() {
    ReadyLayoutListener readyLayoutListener = this.listener;
    ViewGroup viewGroup = this.group;
    ResultsFragment resultsFragment = readyLayoutListener.fragment;
    resultsFragment.populateThumbnails(viewGroup, resultsFragment.project.collaborators);
  }
}
