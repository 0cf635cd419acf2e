package unnamed;

import android.widget.Button;

/**
 * Disables the retry button when a request is subscribed. PermissionSubscriber.onError re-enables
 * it.
 */
final class ButtonDisableObserver implements ItemConsumer {
  private final ErrorFragment owner;

  @Override
  public final void accept(Object object) {
    ErrorFragment fragment = owner;
    SubscriptionHandle subscription = (SubscriptionHandle) object;
    Button retryButton = fragment.retryButton;
    if (retryButton != null) {
      retryButton.setEnabled(false);
    }
  }

  public ButtonDisableObserver(ErrorFragment fragment) {
    owner = fragment;
  }
}
