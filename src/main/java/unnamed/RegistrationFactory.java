/*
 * Creates the Registration that forwards account changes to the given listener.
 */
package unnamed;

import android.accounts.OnAccountsUpdateListener;
import android.content.Context;

public interface RegistrationFactory {
    Registration createRegistration(Context context, AccountSource accountSource, OnAccountsUpdateListener updateListener);
}
