package unnamed;

import android.graphics.Bitmap;

/**
 * The device's Google accounts as the account menu reads them: the signed-in ones (getAccounts),
 * all of them (getAllAccounts), one by name, and their avatars; listeners hear of changes.
 */
public interface SessionStore {
    ListenableFuture<ImmutableItemList<AccountInfo>> getAccounts();

    ListenableFuture<ImmutableItemList<AccountInfo>> getAllAccounts();

    ListenableFuture<AccountInfo> getAccount(String name);

    void addListener(SessionListener listener);

    void removeListener(SessionListener listener);

    ListenableFuture<Bitmap> loadUnscopedBitmap(String name, int size);

    ListenableFuture<Bitmap> loadScopedBitmap(String name, int size);
}
