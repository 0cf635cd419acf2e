package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The account menu's avatar loader: asks the menu's avatar retriever (the account layer's, which
 * loads the device account's picture) on the background executor, rather than fetching a URL.
 */
public final class DefaultAvatarImageLoader<T> extends AvatarImageLoader<T> {
    private final Executor executor;
    private final ImageRetriever<T> avatarRetriever;

    /**
     * The converter and the last two parts (left null by the menu) are not needed to load a
     * picture.
     */
    public DefaultAvatarImageLoader(Context context, Executor executor, AccountImageConfig accountConverter,
            ImageRetriever<T> avatarRetriever, Object decoration, Object fallback) {
        super(executor);
        this.executor = executor;
        this.avatarRetriever = avatarRetriever;
    }

    @Override
    public void retrieveImage(T account, int size, BitmapCallback callback) {
        executor.execute(() -> avatarRetriever.retrieveImage(account, size, callback));
    }
}
