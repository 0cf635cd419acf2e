/*
 * BaseSyncFragment.onActivityCreated posts this one second after it finds an immersive-state
 * mismatch. Running it calls handleBack.
 */
package unnamed;

final class RefreshRunnable implements Runnable {
    final BaseSyncFragment owner;

    public RefreshRunnable(BaseSyncFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.handleBack();
    }
}
