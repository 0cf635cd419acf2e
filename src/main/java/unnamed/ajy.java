/*
 * Holds the shared parts of image loading that requests reach through its fields: a pool of four
 * threads, a main-thread Handler and a bitmap LruCache sized in bytes. A load on the pool calls
 * fetch to read a model's whole body into memory. It then calls decode to turn those bytes into a
 * bitmap subsampled toward the requested size. Failures in either step come out as IOException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The image engine the app shares: fetches a model's bytes, decodes them with BitmapFactory and
 * keeps decoded bitmaps in memory. Request managers start loads on it.
 */
public final class ajy {
    final Context context;
    final ExecutorService executor = Executors.newFixedThreadPool(4);
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // An eighth of the heap, counted in bytes.
    final LruCache<String, Bitmap> memoryCache =
        new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            // With a 256 MB heap the cache holds 32 MB, and a 1000x1000 ARGB_8888 bitmap counts
            // 4,000,000 of that.
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };

    public ajy(Context context) {
        // The application context is kept, so the engine holds no activity alive.
        this.context = context.getApplicationContext();
    }

    /** http(s) goes over HttpURLConnection; file, content and android.resource through the resolver. */
    final byte[] fetch(Object model, int timeoutMs) throws IOException {
        String url = model.toString();
        InputStream in;
        if (url.startsWith("http:") || url.startsWith("https:")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            int code = connection.getResponseCode();
            // Only 2xx passes: 200 / 100 gives 2, while 304 gives 3 and 404 gives 4.
            if (code / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
            in = connection.getInputStream();
        } else {
            in = context.getContentResolver().openInputStream(Uri.parse(url));
            // The resolver can return null rather than throw.
            if (in == null) {
                throw new IOException("No stream for " + url);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            // Reads 16 KiB at a time until read returns -1.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Subsamples by powers of two while the image stays at least width x height. */
    static Bitmap decode(byte[] data, int width, int height, Bitmap.Config config) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without a positive width and height, the image is decoded at full size.
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            // Example: 4000x3000 for 1000x750 goes from 1 to 2 (2000x1500 fits), then to 4
            // (1000x750 still fits), and stops before 8 (500 is below 1000), so it decodes
            // 1000x750.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            // New options clear inJustDecodeBounds, which would make the second call return no
            // bitmap.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        if (config != null) {
            options.inPreferredConfig = config;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("Undecodable image (" + data.length + " bytes)");
        }
        return bitmap;
    }
}
