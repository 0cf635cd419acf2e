/*
 * Callable that fetches one URI through the loader's HttpFetcher with RequestOptions.defaults().
 * It returns the resulting InputStream in a completed future, and call() is declared to throw
 * IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

final class UriStreamOpener implements AsyncCallable {
    private final ImageUriLoader loader;
    private final Uri uri;

    public UriStreamOpener(ImageUriLoader imageUriLoader, Uri uri) {
        this.loader = imageUriLoader;
        this.uri = uri;
    }

    @Override
    public final ListenableResult call() throws IOException {
        return ImmediateFutures.immediate((InputStream) this.loader.httpClient.fetch(this.uri, RequestOptions.defaults()));
    }
}
