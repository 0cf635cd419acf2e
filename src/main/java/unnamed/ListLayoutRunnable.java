package unnamed;

import android.view.ViewGroup;

/**
 * Posted once after the first ready layout to show the wrapper's links in the group.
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
    resultsFragment.showLinks(viewGroup, resultsFragment.projectWrapper.links);
  }
}
