/*
 * Opens one of the four URLs in an ImageUrls message as an InputStream. It passes the parsed Uri
 * to UriStreamOpener, which calls the HttpFetcher, with the executor given at construction.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

public final class ImageUriLoader {
    /**
     * Read by UriStreamOpener, which calls fetch on it.
     */
    public final HttpFetcher httpClient;
    private final Executor executor;

    public ImageUriLoader(Executor executor, HttpFetcher httpFetcher) {
        this.executor = executor;
        this.httpClient = httpFetcher;
    }

    // i selects which of the four URLs is opened; any value above 2 picks the last one.
    public final ListenableResult<InputStream> loadStream(ImageUrls imageUrls, int i) {
        Uri parse;
        switch (i) {
            case 0:
                parse = Uri.parse(imageUrls.firstUrl);
                break;
            case 1:
                parse = Uri.parse(imageUrls.secondUrl);
                break;
            case 2:
                parse = Uri.parse(imageUrls.thirdUrl);
                break;
            // Negative values land here as well, e.g. i = -1 opens fourthUrl.
            default:
                parse = Uri.parse(imageUrls.fourthUrl);
                break;
        }
        // Uri.parse runs on the calling thread; only the UriStreamOpener call is handed to
        // this.executor.
        return ImmediateFutures.callAsync(new UriStreamOpener(this, parse), this.executor);
    }
}
