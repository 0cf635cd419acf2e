package unnamed;

/** Message helpers: field-by-field equality and hashing through the runtime. */
public final class ProtoUtils {
    private ProtoUtils() {
    }

    public static boolean messagesEqual(ProtoMessage2<?, ?> a, ProtoMessage2<?, ?> b) {
        return a == b || (a != null && a.equals(b));
    }

    /** The message's hash, kept in memoizedHashCode once computed (0 means not yet). */
    public static int messageHash(ProtoMessage2<?, ?> message) {
        int hash = message.memoizedHashCode;
        if (hash == 0) {
            hash = message.hashCode();
            message.memoizedHashCode = hash;
        }
        return hash;
    }

    /** A collaborator's name to show: a user's name, else the email its message carries in title; a group's email. */
    public static String getDisplayName(Collaborator2 collaborator) {
        if (collaborator.kindCase == 7) {
            return ((CollaboratorInfo) collaborator.kind).email;
        }
        ProjectMetadata user = collaborator.kindCase == 2 ? (ProjectMetadata) collaborator.kind : ProjectMetadata.DEFAULT_INSTANCE;
        return user.name.isEmpty() ? user.title : user.name;
    }

    /** A user's avatar URL; a group has none. */
    public static String getAvatarUrl(Collaborator2 collaborator) {
        return collaborator.kindCase == 2 ? ((ProjectMetadata) collaborator.kind).avatarUrl : "";
    }

    /** A collaborator's email: a user's message carries it in title, a group's in email. */
    public static String getEmail(Collaborator2 collaborator) {
        if (collaborator.kindCase == 7) {
            return ((CollaboratorInfo) collaborator.kind).email;
        }
        return (collaborator.kindCase == 2 ? (ProjectMetadata) collaborator.kind : ProjectMetadata.DEFAULT_INSTANCE).title;
    }
}
