/*
 * Wraps an Android CancellationSignal so that closing the handle, as try-with-resources does,
 * cancels it.
 */
package unnamed;

import android.os.CancellationSignal;

import java.io.Closeable;

public final class CancellationHandle implements Closeable {
    public final CancellationSignal signal;

    public CancellationHandle() {
        this.signal = new CancellationSignal();
    }

    @Override
    public final void close() {
        this.signal.cancel();
    }
}
