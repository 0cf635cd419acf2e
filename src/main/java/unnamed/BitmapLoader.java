/*
 * Fetches an account's bitmap stream through a Fetcher, recovers from auth, service and I/O
 * failures with fixed handlers, then converts the result and logs its outcome.
 */
package unnamed;

import android.accounts.Account;
import android.graphics.Bitmap;

import java.io.IOException;

final class BitmapLoader {
    private final AccountManager accountManager;

    final ListenableFuture<Bitmap> loadBitmap(Fetcher fetcher, String accountName, int size) {
        // The Account is rebuilt from the name with a fixed account type, and a new SourceKey is
        // made for each call. AccountException is recovered synchronously, while the other two
        // failures go through handlers that return futures.
        ResultFuture future =
                FutureChain.of(fetcher.fetch(accountManager.getClient(
                        new Account(accountName, "com.google")), new SourceKey(), size))
                .catching(AuthException.class,
                        ErrorHandlers.AUTH_FALLBACK, DirectExecutor.INSTANCE)
                .catchingAsync(ServiceException.class, ErrorHandlers.SERVICE_FALLBACK, DirectExecutor.INSTANCE)
                .catchingAsync(IOException.class, ErrorHandlers.IO_FALLBACK, DirectExecutor.INSTANCE)
                .transform(ResultConverter.BOOLEAN_CUBE_NULL, DirectExecutor.INSTANCE);
        // The logging callback is attached to the same future that is returned, so callers receive
        // the converted result directly.
        FutureUtils.addCallback(future, LoggingFutureCallback.INSTANCE, DirectExecutor.INSTANCE);
        return future;
    }

    public BitmapLoader(AccountManager accountManager) {
        accountManager.getClass();
        this.accountManager = accountManager;
    }
}
