/*
 * Wraps an IBinder as an IInterface, so asBinder returns the same binder it was built with.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

final class BinderWrapper implements IInterface {
    public final IBinder binder;

    public BinderWrapper(IBinder iBinder) {
        binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
