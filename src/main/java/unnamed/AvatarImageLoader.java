package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Loads an account's avatar from the account's avatar URL on the background executor. Accounts
 * without one get no picture (the account discs then draw the initial).
 */
public class AvatarImageLoader<T> implements ImageRetriever<T> {
    private static final String TAG = "AvatarImageLoader";
    private final Executor executor;

    public AvatarImageLoader(Executor executor) {
        this.executor = executor;
    }

    /** The picture is not scaled to the size; the discs scale what they draw. */
    @Override
    public void retrieveImage(T account, int size, BitmapCallback callback) {
        String url = AccountImageConfig.getImage(account);
        if (url == null) {
            return;
        }
        executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    callback.onImageLoaded(bitmap);
                }
            } catch (IOException e) {
                Log.w(TAG, "Avatar not loaded", e);
            }
        });
    }
}
