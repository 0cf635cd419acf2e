package unnamed;

import android.view.View;

/** Config for a click. */
public final class ClickConfig<T> {
  /**
   * Any of these actions may be null; ClickOnceListener skips null ones.
   */
  public Runnable onClickAction;
  public Runnable preClickAction;
  public Runnable completionAction;
  public final View.OnClickListener clickListener;

  public ClickConfig(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /** Creates a click listener that only executes at most once (until done). */
  public final View.OnClickListener createClickListener() {
    return new ClickOnceListener(this);
  }

  /** Logs the request's event with a count of {@code i - 1} on click. */
  public final void setCountdownAction(Request<T> request, int i) {
    // Replaces any earlier onClickAction, because only one is kept.
    this.onClickAction = new DecrementRunnable(request, i);
  }
}
