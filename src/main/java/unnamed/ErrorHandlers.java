package unnamed;

import android.util.Log;

import java.io.InputStream;

/**
 * Avatar fetch failures that just mean "no avatar": the chain goes on with no stream, which
 * decodes to no bitmap.
 */
final class ErrorHandlers {
    static final Function<Exception, InputStream> AUTH_FALLBACK = ErrorHandlers::noAvatar;
    static final AsyncFunction<Exception, InputStream> SERVICE_FALLBACK = e -> Futures.immediateFuture(noAvatar(e));
    static final AsyncFunction<Exception, InputStream> IO_FALLBACK = SERVICE_FALLBACK;

    private static InputStream noAvatar(Exception e) {
        Log.w("AccountStore", "No avatar: " + e);
        return null;
    }

    private ErrorHandlers() {}
}
