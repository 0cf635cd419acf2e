/*
 * Clears a ClickOnceListener's clicked flag so that its next click is handled again.
 */
package unnamed;

final class ResetFlagTask implements Runnable {
  private final ClickOnceListener owner;

  public ResetFlagTask(ClickOnceListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.clicked = false;
  }
}
