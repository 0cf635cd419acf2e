package unnamed;

import android.content.Intent;

public final class MimeUtils {
    /** Lower case, without parameters, as the framework normalizes MIME types. */
    public static String normalize(String mimeType) {
        return Intent.normalizeMimeType(mimeType);
    }

    private MimeUtils() {
    }
}
