package unnamed;

import android.util.LruCache;

/** Keeps the URL made for each recent model, so a model is turned into its URL once. */
public final class arn {
    private final LruCache<Object, are> urls;

    public arn(int size) {
        urls = new LruCache<>(size);
    }

    public final are get(Object model) {
        return urls.get(model);
    }

    public final void put(Object model, are url) {
        urls.put(model, url);
    }
}
