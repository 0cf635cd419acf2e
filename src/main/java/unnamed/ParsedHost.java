package unnamed;

import java.util.regex.Matcher;

/** The host part of an account name of the form user@host; valid only when it has one. */
final class ParsedHost {
    final boolean valid;
    final String host;

    ParsedHost(String accountName) {
        Matcher matcher = EmailPatterns.EMAIL_PATTERN.matcher(accountName);
        valid = matcher.matches() && matcher.group(4) != null;
        host = valid ? matcher.group(4) : null;
    }
}
