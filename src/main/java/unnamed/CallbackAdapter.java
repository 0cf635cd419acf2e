/*
 * Adapts an owner to Runnable, forwarding each run call to notifyOwner.
 */
package unnamed;

final class CallbackAdapter implements Runnable {
  final OwnerCallback owner;

  public CallbackAdapter(OwnerCallback owner) {
    this.owner = owner;
  }

  @Override public final void run() {
    owner.notifyOwner();
  }
}
