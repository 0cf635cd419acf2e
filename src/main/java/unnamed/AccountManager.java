package unnamed;

import android.accounts.Account;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one AccountClient per device account, so listeners added to a client stay with it.
 */
public final class AccountManager {
    private final Context context;
    private final ListeningExecutorService executor;
    private final Map<Account, AccountClient> clients = new ConcurrentHashMap<>();

    public final AccountClient getClient(Account account) {
        return clients.computeIfAbsent(account, key -> new AccountClient(context, key, executor));
    }

    public AccountManager(Context context, ListeningExecutorService executor) {
        this.context = context.getApplicationContext();
        this.executor = executor;
    }
}
