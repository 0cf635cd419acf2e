/*
 * Wraps an AccountPreferences store and exposes its validated current account name.
 */
package unnamed;

public final class AccountHolder {
    public final AccountPreferences store;

    final String getAccountName() {
        return (String) this.store.getValidAccountName().orNull();
    }

    public AccountHolder(AccountPreferences store) {
        this.store = store;
    }
}
