/*
 * Represents one stored project row: a project message keyed by name and ProjectType, with a
 * display name, next-page token, timestamp and pending-deletion flag. The constructors take name
 * and title either from the message or from given values, and the list queries set the token,
 * timestamp and flag after construction. equals and hashCode cover all seven stored fields, using
 * the message's memoized hash, while the stable id depends only on the name. getMetadata builds a
 * Spacing from the name once and caches it in proto.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class Project implements CollaboratorEntry, PageTokenSource {
    public String projectName;
    public final ProjectType type;
    public String displayName;
    public Project2 project;
    public String nextPageToken;
    public long timestamp;
    public boolean pendingDeletion;
    // Metadata built lazily from the project name.
    public Spacing proto;

    public Project(Project2 project, ProjectType type) {
        // Stamps the current wall-clock time and leaves the page token null.
        this(project, type, null, System.currentTimeMillis());
    }

    public Project(Project2 project, ProjectType type, String token, long timestamp) {
        // Name and title are copied from the message, which therefore must be non-null here.
        this(project, type, project.name, project.title);
        this.nextPageToken = token;
        this.timestamp = timestamp;
    }

    public Project(Project2 project, ProjectType type, String name, String title) {
        this.pendingDeletion = false;
        this.project = project;
        this.type = type;
        this.projectName = name;
        this.displayName = title;
    }

    @Override
    public final String getNextPageToken() {
        return this.nextPageToken;
    }

    @Override
    public final long getStableId() {
        // Depends only on the name, so the same project stored under two types yields the same id.
        return (long) this.projectName.hashCode();
    }



    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else {
            if (o instanceof Project) {
                Project other = (Project) o;
                // Name, type, display name and message are dereferenced on this side and must be
                // non-null; only the token may be null on both sides.
                if (this.projectName.equals(other.projectName) && this.type
                        .equals(other.type) && this.displayName.equals(
                        other.displayName) && this.project.equals(
                        other.project) && Objects.equals(this.nextPageToken,
                        other.nextPageToken) && this.timestamp
                        == other.timestamp && this.pendingDeletion
                        == other.pendingDeletion) {
                    result = true;
                    return result;
                }
            }

            result = false;
        }
        return result;
    }

    @Override
    public final ProtoKey getMetadata() {
        MessageBuilder builder;
        Spacing spacing;
        // Built only on the first call; renaming the project later leaves the cached Spacing
        // holding the old name.
        if (this.proto == null) {
            builder = Spacing.DEFAULT_INSTANCE.createBuilder();
            String name = this.projectName;
            if (builder.isMutable) {
                builder.makeMutable();
                builder.isMutable = false;
            }

            Spacing spacingInstance = (Spacing) builder.instance;
            // Fails fast on a null project name.
            name.getClass();
            // Sets the lowest bit of a (the presence bits) and keeps any other bits.
            spacingInstance.a = 1 | spacingInstance.a;
            spacingInstance.b = name;
            spacing = (Spacing) builder.build();
            this.proto = spacing;
        }
        return this.proto;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in by XOR and then multiplied by 1000003; the timestamp
        // folds its high and low halves together and the flag adds 1231 or 1237.
        int hash = (((this.projectName.hashCode() ^ 1000003) * 1000003 ^ this.type.hashCode()) * 1000003
                ^ this.displayName.hashCode()) * 1000003;
        ProtoMessage2 protoParam = this.project;

        int initHashCodeParam = protoParam.memoizedHashCode;
        // Zero means the message hash is not yet computed, so it is computed once and stored on
        // the message.
        if (initHashCodeParam == 0) {
            initHashCodeParam = HashStrategies.defaultStrategy.schemaFor(protoParam).hashCode(protoParam);
            protoParam.memoizedHashCode = initHashCodeParam;
        }

        hash = (hash ^ initHashCodeParam) * 1000003;
        int tokenHash = this.nextPageToken == null ? 0 : this.nextPageToken.hashCode();
        long time = this.timestamp;
        return ((hash ^ tokenHash) * 1000003 ^ (int) (time ^ time >>> 32)) * 1000003
                ^ (this.pendingDeletion ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        boolean pending = this.pendingDeletion;

        // Prints the message's name, not the projectName field, so the two can differ.
        return String.format(Locale.ENGLISH, "%s{projectName=%s, displayName=%s, project=%s, " +
                "nextPageToken=%s, " + "timestamp=%d, pendingDeletion=%s}", getClass().getSimpleName(), projectName, displayName, project.name, nextPageToken, timestamp, pending);
    }
}
