package unnamed;

import android.util.Patterns;

import java.util.regex.Pattern;

/** Patterns that take account names and email addresses apart. */
public final class EmailPatterns {
    /** A whole email address; the framework's pattern. */
    public static final Pattern ADDRESS = Patterns.EMAIL_ADDRESS;

    /**
     * An account name, either DOMAIN\\user (domain in group 1) or user@host (host in group 4); the
     * user is group 3.
     */
    public static final Pattern EMAIL_PATTERN =
            Pattern.compile("^(?:([^\\s@\\\\]+)\\\\)?(([^\\s@\\\\]+)(?:@([^\\s@\\\\]+))?)$");

    /** A domain name: group 3 is the name without a leading "www." or a trailing dot. */
    public static final Pattern DOMAIN_PATTERN =
            Pattern.compile("^((www)\\.)?(([A-Za-z0-9-]+\\.)+[A-Za-z]{2,})\\.?$");

    private EmailPatterns() {}
}
