package unnamed;

/**
 * Returns the first directory whose account name and type both match this account. If none
 * matches, it returns an absent value.
 */
final class AccountMatcher implements Function {
    private final AccountKey account;

    @Override
    public final Object apply(final Object o) {
        final AccountKey accountKey = this.account;
        for (final DirectoryContact directoryContact : (ImmutableList<DirectoryContact>) o) {
            final String name = accountKey.accountName;
            final String type = accountKey.type;
            if (ObjectUtils.equal(Strings.e(directoryContact.accountName), Strings.e(name)) && ObjectUtils.equal(Strings.e(directoryContact.accountType), Strings.e(type))) {
                return Optional.g(directoryContact);
            }
        }
        return AbsentOptional.INSTANCE;
    }

    public AccountMatcher(final AccountKey account) {
        super();
        this.account = account;
    }
}
