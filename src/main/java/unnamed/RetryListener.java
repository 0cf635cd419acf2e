/*
 * On refresh, passes a new SignInTaskRunnable to the sign-in fragment's runAfterAuth; the char[]
 * null argument selects that runnable's constructor.
 */
package unnamed;

final class RetryListener implements RetryHandler {
  private final SignInFragment controller;

  RetryListener(SignInFragment controller) {
    this.controller = controller;
  }


  @Override
  public void onRefresh() {
    SignInFragment controller = this.controller;
    controller.runAfterAuth(new SignInTaskRunnable(controller, (char[]) null));
  }
}
