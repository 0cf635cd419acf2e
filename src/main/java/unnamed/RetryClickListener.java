package unnamed;

import android.view.View;

/**
 * Forwards each click to the owner's retry().
 */
final class RetryClickListener implements View.OnClickListener {
  private final RetryHandler owner;

  @Override
  public final void onClick(View view) {
    owner.retry();
  }

  public RetryClickListener(RetryHandler owner) {
    this.owner = owner;
  }
}
