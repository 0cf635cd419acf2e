/*
 * Turns off the owner ErrorFragment's retry button each time accept receives a value, and does
 * nothing while that button is null.
 */
package unnamed;

import android.widget.Button;

final class ButtonDisableObserver implements Consumer {
  private final ErrorFragment owner;

  @Override
  public final void accept(Object object) {
    ErrorFragment fragment = owner;
    Disposable subscription = (Disposable) object;
    Button retryButton = fragment.retryButton;
    if (retryButton != null) {
      retryButton.setEnabled(false);
    }
  }

  public ButtonDisableObserver(ErrorFragment fragment) {
    owner = fragment;
  }
}
