package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;

import java.io.InputStream;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * One account's link to the sign-in service, which this build reaches through the framework
 * AccountManager (GoogleAuthHelper). Listeners hear when the account's token changes.
 */
public final class AccountClient {
    // Enough to show the account can be used on this device.
    private static final String SCOPE = "oauth2:profile";

    private final Context context;
    private final Account account;
    private final ListeningExecutorService executor;
    private final Map<ProviderHolder, Executor> listeners = new ConcurrentHashMap<>();
    private volatile String lastToken;

    /** Fails with AuthException when the account is not on the device. */
    public final ListenableFuture<AccountToken> getToken() {
        return executor.submit(() -> {
            String token = GoogleAuthHelper.getToken(context, account, SCOPE, new Bundle());
            String previous = lastToken;
            lastToken = token;
            if (previous != null && !previous.equals(token)) {
                for (Map.Entry<ProviderHolder, Executor> entry : listeners.entrySet()) {
                    ProviderHolder holder = entry.getKey();
                    entry.getValue().execute(holder.provider::notifyListeners);
                }
            }
            return new AccountToken(token);
        });
    }

    // AccountManager keeps no avatars: both fetches fail as the service being unreachable, which
    // BitmapLoader turns into "no avatar".
    public final ListenableFuture<AccountModelTarget<InputStream>> fetchScoped(FetchRequest request, int size) {
        return Futures.immediateFailedFuture(new ServiceException("No avatar for " + account.name));
    }

    public final ListenableFuture<InputStream> fetchUnscoped(FetchRequest request, int size) {
        return Futures.immediateFailedFuture(new ServiceException("No avatar for " + account.name));
    }

    public final void addListener(ProviderHolder holder) {
        addListener(holder, DirectExecutor.INSTANCE);
    }

    /** A holder added again keeps one entry, with the latest executor. */
    public final void addListener(ProviderHolder holder, Executor executor) {
        listeners.put(Objects.requireNonNull(holder), executor);
    }

    AccountClient(Context context, Account account, ListeningExecutorService executor) {
        this.context = context;
        this.account = account;
        this.executor = executor;
    }
}
