/*
 * Stores the current account name and its domain in SharedPreferences and checks names against the
 * account list read through AccountTokenService. getValidAccountName drops a stored name that
 * matches no loaded account. Validation of new names treats an unreadable list as empty.
 */
package unnamed;

import android.accounts.Account;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

public final class AccountPreferences {
    public final SharedPreferences preferences;
    private static final String logTag = AccountPreferences.class.getSimpleName();
    private final AccountTokenService accountSource;

    /**
     * Example: the stored name is "a" and the only loaded account is "b", so both keys are removed
     * and an absent value is returned.
     */
    final AccountModelTarget<String> getValidAccountName() {
        String preference = null;
        SharedPreferences prefs = this.preferences;
        String accountName = prefs.getString("CURRENT_ACCOUNT_NAME", null);
        // Each read queries the account source again; a failed query leaves the stored name as is.
        Account[] accounts = accountName == null ? null : loadAccounts();
        if (accountName == null || accounts == null || isValidAccountName(accountName, accounts)) {
            preference = accountName;
        } else {
            setPreference("CURRENT_ACCOUNT_NAME", null);
            setPreference("CURRENT_ACCOUNT_DASHER_DOMAIN", null);
        }
        return AccountModelTarget.fromNullable(preference);
    }

    public final Account[] getAccounts() {
        // A failed load becomes an empty array here, so isValidAccountName(String) rejects every
        // name when the accounts cannot be read.
        Account[] accounts = loadAccounts();
        if (accounts != null) {
            return accounts;
        }
        return new Account[0];
    }

    /** Returns null when the account source cannot be read. */
    private Account[] loadAccounts() {
        Account[] accounts = null;
        AccountTokenService source = this.accountSource;
        try {
            // When the app's own package passes the signature check, accounts come from
            // GoogleAuthHelper. Otherwise AccountManager lists the accounts of type "com.google".
            if (SignatureVerifier.getInstance(source.context).isTrustedPackage(source.context.getPackageName())) {
                accounts = GoogleAuthHelper.getAccounts(source.context);
            } else {
                accounts = source.accountManager.getAccountsByType("com.google");
            }
        } catch (RemoteException | AccountsUnavailableException | AccountsRecoverableException e) {
            Log.e(logTag, "Error retrieving Google accounts", e);
            return null;
        }
        // Null from either source becomes an empty array, so this method returns null only after a
        // caught exception.
        return accounts != null ? accounts : new Account[0];
    }

    public final boolean isValidAccountName(String account) {
        return isValidAccountName(account, getAccounts());
    }

    private static boolean isValidAccountName(String account, Account[] accounts) {
        for (Account account2 : accounts) {
            // Names are compared with StringMatcher.matches, and the first match ends the search.
            if (StringMatcher.matches(account, account2.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null value removes the key instead of storing it. apply() updates the in-memory values at
     * once and writes them to disk in the background.
     */
    public final void setPreference(String key, String value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (value != null) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        editor.apply();
    }

    public AccountPreferences(SharedPreferences preferences, AccountTokenService accountSource) {
        this.preferences = preferences;
        this.accountSource = accountSource;

    }
}
