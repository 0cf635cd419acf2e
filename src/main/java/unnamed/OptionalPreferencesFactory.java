package unnamed;

import android.content.SharedPreferences;

/** The app's optional supplier of SharedPreferences; absent when the app binds none. */
public final class OptionalPreferencesFactory extends InstanceFactory<AccountModelTarget<ValueSupplier<SharedPreferences>>> {
    public OptionalPreferencesFactory(AccountModelTarget<ValueSupplier<SharedPreferences>> supplier) {
        super(supplier);
    }
}
