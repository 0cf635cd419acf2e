package unnamed;

/** An email address split into its user and its domain. */
public final class EmailParts {
    public final String user;
    public final String domain;

    public EmailParts(String user, String domain) {
        this.user = user;
        this.domain = domain;
    }
}
