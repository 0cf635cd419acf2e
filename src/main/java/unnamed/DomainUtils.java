package unnamed;

import java.util.Locale;

public final class DomainUtils {
    /** Domains compare case-insensitively, so they are kept in lower case. */
    public static String toDomain(String host) {
        return host.toLowerCase(Locale.ROOT);
    }

    private DomainUtils() {
    }
}
