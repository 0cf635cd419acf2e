package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Supplies the app's default SharedPreferences, read when asked. */
public final class PreferencesSupplier implements ValueSupplier<SharedPreferences> {
    private final Context context;

    /** The marker is never read. */
    public PreferencesSupplier(Context context, byte[] marker) {
        this.context = context;
    }

    @Override
    public final SharedPreferences get() {
        return PreferenceStore.of(context);
    }
}
