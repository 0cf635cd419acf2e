package unnamed;

import android.net.Uri;

/** Checks on the image addresses of recipient chips. */
public final class ChipValidator {
    private ChipValidator() {
    }

    /** True for an https address: only those are sent with the account's request headers. */
    public static boolean requiresHeaders(String url) {
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && uri.getHost() != null;
    }
}
