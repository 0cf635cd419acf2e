/*
 * Factory that chooses between two Registration kinds by a variant fixed at construction.
 */
package unnamed;

import android.accounts.OnAccountsUpdateListener;
import android.content.Context;

public final class RegistrationFactoryImpl implements RegistrationFactory {
    // 0 builds a LegacyRegistration, anything else a ReceiverRegistration.
    private final int variant;

    @Override
    public final Registration createRegistration(Context context, AccountSource accountSource,
                                                 OnAccountsUpdateListener listener) {
        switch(variant) {
            case 0:
                return new LegacyRegistration(context, accountSource, listener);
            default:
                return new ReceiverRegistration(context, accountSource, listener);
        }
    }

    /**
     * The no-argument constructor picks LegacyRegistration.
     */
    public RegistrationFactoryImpl() {
        this.variant = 0;
    }

    /**
     * Passing any byte array, null included, picks ReceiverRegistration; the array only selects
     * the overload.
     */
    public RegistrationFactoryImpl(byte[] marker) {
        this.variant = 1;
    }
}
