package unnamed;

import android.accounts.Account;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one owners client (OwnerDataSource) per device account, so listeners registered with a
 * client stay with it.
 */
public final class AccountManager {
    private final Function<Account, OwnerDataSource> clientFactory;
    private final Map<Account, OwnerDataSource> clients = new ConcurrentHashMap<>();

    public final OwnerDataSource getClient(Account account) {
        return clients.computeIfAbsent(account, clientFactory::apply);
    }

    public AccountManager(Function<Account, OwnerDataSource> clientFactory) {
        this.clientFactory = clientFactory;
    }
}
