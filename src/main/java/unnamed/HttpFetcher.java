package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens an image URL's bytes over HttpURLConnection (the owners' avatar images). */
public final class HttpFetcher {
    public final InputStream fetch(Uri uri, RequestOptions options) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(options.timeoutMs);
        connection.setReadTimeout(options.timeoutMs);
        int code = connection.getResponseCode();
        if (code / 100 != 2) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + uri);
        }
        return connection.getInputStream();
    }
}
