package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * The request headers an image load is sent with, in the order added. The user agent and locale
 * are filled in here; the authorization and client id need the account's token and the app's id,
 * so they are kept as names with no value for the loader to fill.
 */
public final class HeaderSet {
    /** The headers by name; a null value is one the loader supplies. */
    final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public final HeaderSet withAuthorization() {
        headers.put("Authorization", null);
        return this;
    }

    public final HeaderSet withUserAgent() {
        String agent = System.getProperty("http.agent");
        headers.put("User-Agent", agent);
        return this;
    }

    public final HeaderSet withLocale() {
        headers.put("Accept-Language", Locale.getDefault().toLanguageTag());
        return this;
    }

    public final HeaderSet withClientId() {
        headers.put("X-Client-Id", null);
        return this;
    }
}
