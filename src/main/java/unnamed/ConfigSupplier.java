package unnamed;

import android.content.Context;

/** The people-suggestion flags; the app has no flag server, so they are the app's own Flags. */
final class ConfigSupplier implements ValueSupplier<Flags> {
    // The marker only picks this overload.
    ConfigSupplier(Context context, float[] marker) {
    }

    @Override
    public final Flags get() {
        return Flags.provider.get();
    }
}
