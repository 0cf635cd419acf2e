/*
 * Keeps the current account name in preferences, resolves it to a platform Account and tells
 * registered listeners when it changes. Every read goes through AccountHolder to
 * AccountPreferences.getValidAccountName, which may clear a stored name that no longer matches any
 * account, so even the getters can write preferences. setAccountName validates a new name, stores
 * it, clears the stored domain and then notifies listeners; clearAccount takes the same path with
 * null.
 */
package unnamed;

import android.accounts.Account;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class AccountController {
    public final AccountHolder holder;
    /**
     * A synchronized wrapper around a HashSet. setAccountName iterates it inside synchronized
     * (listeners), which such a wrapper needs for iteration. A listener equal to one already added
     * is kept only once.
     */
    private final Set<AccountChangeListener> listeners = Collections.synchronizedSet(new HashSet<>());

    public AccountController(AccountHolder holder) {
        this.holder = holder;
    }

    public final void clearAccount() {
        setAccountName(null);
    }

    public final String getAccountName() {
        return this.holder.getAccountName();
    }

    /**
     * Read straight from preferences with no account check. It is null when unset, and every
     * successful setAccountName removes it.
     */
    public final String getAccountDasherDomain() {
        return (String) AccountModelTarget.fromNullable(this.holder.store.preferences.getString("CURRENT_ACCOUNT_DASHER_DOMAIN", null)).orNull();
    }

    /**
     * The validated name is looked up with exact equals, although validation matched names with
     * StringMatcher.matches. Returns null when no valid name is stored or no account has exactly
     * that name. With a name stored, the account list is loaded twice per call.
     */
    public final Account getCurrentAccount() {
        Account account;
        AccountModelTarget accountOptional;
        AccountPreferences preferences = this.holder.store;
        AccountModelTarget<String> validAccountName = preferences.getValidAccountName();
        if (validAccountName.isPresent()) {
            String accountName = validAccountName.get();
            Account[] accounts = preferences.getAccounts();
            for (Account account2 : accounts) {
                if (accountName.equals(account2.name)) {
                    accountOptional = AccountModelTarget.of(account2);
                    account = (Account) accountOptional.orNull();
                    return account;
                }
            }
        }
        accountOptional = AbsentOptional.INSTANCE;
        account = (Account) accountOptional.orNull();
        return account;
    }

    public final boolean hasAccount() {
        // True only for a non-empty name that passes validation, or a stored name kept because the
        // account list could not be read.
        return !TextUtils.isEmpty(this.holder.getAccountName());
    }

    public final void addListener(AccountChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Example: current "a" and new "b" that matches an account, so both keys are written and each
     * listener gets onAccountRemoved, then onAccountAdded. Going from no account to "b" runs only
     * onAccountAdded. An equal name returns at once, with no writes and no callbacks. If the
     * accounts cannot be loaded the list is empty, so every non-null name throws.
     */
    public final void setAccountName(String name) {
        String currentName = this.holder.getAccountName();
        boolean areEqual = ObjectUtils.equal(currentName, name);
        if (!areEqual) {
            AccountPreferences accountStore = this.holder.store;
            if (name == null || accountStore.isValidAccountName(name)) {
                accountStore.setPreference("CURRENT_ACCOUNT_NAME", name);
                accountStore.setPreference("CURRENT_ACCOUNT_DASHER_DOMAIN", null);
                String.format(Locale.ENGLISH, "'%s' is now the default account", name);
                // Callbacks run while the set's lock is held, so addListener calls from other
                // threads wait until every listener has been notified.
                synchronized (listeners) {
                    if (!listeners.isEmpty()) {
                        boolean hasCurrent = !TextUtils.isEmpty(currentName);
                        boolean hasNew = !TextUtils.isEmpty(name);
                        for (AccountChangeListener observer : listeners) {
                            if (hasCurrent) {
                                observer.onAccountRemoved();
                            }
                            if (hasNew) {
                                observer.onAccountAdded();
                            }
                        }
                    }
                }
                return;
            }
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Invalid account name '%s'", name));
        }
    }
}
