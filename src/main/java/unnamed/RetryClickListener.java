package unnamed;

import android.view.View;

/**
 * Forwards each click to the owner's onRefresh().
 */
final class RetryClickListener implements View.OnClickListener {
  private final RetryHandler owner;

  @Override
  public final void onClick(View view) {
    owner.onRefresh();
  }

  public RetryClickListener(RetryHandler owner) {
    this.owner = owner;
  }
}
