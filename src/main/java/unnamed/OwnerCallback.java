package unnamed;

/**
 * One effect run on a fragment's view as it moves to finalState. impact tells what the move does
 * to the view: 1 leaves it, 2 adds it, 3 removes it. Cancelling the signal completes the effect.
 */
abstract class OwnerCallback {
    final int finalState;
    final int impact;
    final ActivityFragment fragment;
    boolean canceled;
    boolean completed;

    OwnerCallback(int finalState, int impact, ActivityFragment fragment, ViewCallback signal) {
        this.finalState = finalState;
        this.impact = impact;
        this.fragment = fragment;
        signal.setOnCancelListener(new CallbackAdapter(this));
    }

    /** Called when the effect starts running. */
    void onStart() {
    }

    /** The signal was cancelled: the effect ends at once. */
    final void notifyOwner() {
        if (canceled) {
            return;
        }
        canceled = true;
        complete();
    }

    /** Ends the effect; later calls do nothing. */
    void complete() {
        completed = true;
    }
}
