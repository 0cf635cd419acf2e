/*
 * Carries cancellation from a ListenableFuture to an Android CancellationSignal. When run, it
 * cancels the signal if the future has been cancelled and does nothing otherwise, so it can be run
 * after the future settles.
 */
package unnamed;

import android.os.CancellationSignal;

final class CancellationForwarder implements Runnable {
    final ListenableFuture future;
    final CancellationSignal cancellationSignal;

    @Override
    public final void run() {
        boolean cancelled = this.future.isCancelled();
        if (cancelled) {
            CancellationSignal signal = this.cancellationSignal;
            signal.cancel();
        }

    }

    public CancellationForwarder(ListenableFuture future, CancellationSignal cancellationSignal){
        this.future = future;
        this.cancellationSignal = cancellationSignal;
    }
}
