package unnamed;

/** Names whose avatar an OwnerDataSource stream is for; GoogleOwnersManager passes it on unread. */
public final class SourceKey {
}
