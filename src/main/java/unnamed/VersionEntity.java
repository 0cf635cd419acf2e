/*
 * Holds one row of the Versions table: the file proto plus query columns, display text, paging
 * token, timestamp and deletion flag. VersionCursorMapper builds it through the eight-argument
 * constructor and then sets the three mutable paging fields; the insert and update adapters bind
 * its fields back in column order. The nine-argument constructor also rebuilds the file proto,
 * writing its attributes' sortKey and its parentName, and the four-argument one derives those
 * inputs from another file. equals and hashCode use the same fields, leaving out versionNumber and
 * timestamp.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

/**
 * A local subset view of EntryMessage that only contains fields that facilitate querying and
 * additional display data like {@link #displayName} and {@link #description}.
 */
public final class VersionEntity implements CollaboratorEntry, PageTokenSource {
    /** File proto of this version. */
    public EntryMessage file;
    /** Version resource name, taken from the file. */
    public final String versionName;
    public final int versionNumber;
    /**
     * Together with versionName, collectionName and displayName, this must be non-null for equals
     * and hashCode, which call methods on it directly.
     */
    public final String projectName;
    public final String collectionName;
    public final int collectionPosition;
    /** Friendly name of version. */
    public String displayName;
    /** Additional details about this version. */
    public String description;

    /**
     * This value is what getNextPageToken() returns. It is null for versions made through the
     * basePv constructor.
     */
    public String nextPageToken;
    /**
     * Left out of equals and hashCode; it stays 0 when only the eight-argument constructor runs
     * and nothing sets it.
     */
    public long timestamp;
    /**
     * Stored as 1 or 0 and read back as true for any nonzero value.
     */
    public boolean pendingDeletion = false;

    /**
     * Built once by getMetadata and reused; because versionName is final, the cached key cannot
     * fall out of step with it.
     */
    private Font2 cachedProto;

    /**
     * Create a version of the given file, taking the collection, position and display name from
     * basePv.
     */
    public VersionEntity(final EntryMessage file, final EntryMessage basePv, final String projectName,
                         final String description) {
        // basePv.name becomes collectionName, basePv.position the position, and
        // getFileVersion(basePv) the sortKey written into the new file; the entity's own
        // versionName still comes from file.name.
        this(file, projectName, basePv.name, basePv.position, getFileVersion(basePv), basePv.displayName,
                description, /* nextPageToken= */ null, System.currentTimeMillis());
    }

    /** Returns the attribute value of the file, or the rank sort order if it has no attributes. */
    public static String getFileVersion(final EntryMessage file) {
        return file.attributes != null ? file.attributes.sortKey : SortOrder.RANK.value;
    }

    /** Create a version whose file attributes carry the given value, with a page token and timestamp. */
    public VersionEntity(final EntryMessage file,
            final String projectName, final String collectionName, final int collectionPosition,
            final String versionName, final String displayName,
            final String description, final String nextPageToken, final long timestamp) {
        // versionName and versionNumber come from the file itself; the versionName parameter only
        // sets sortKey below.
        this(file, file.name, file.versionNumber, projectName, collectionName, collectionPosition, displayName, description);

        final BaseMessage attributes = file.attributes;
        final MessageBuilder attributesBuilder;
        // Existing attributes are merged into a builder so their other fields survive; without
        // attributes, a default builder is used.
        if (attributes != null) {
            attributesBuilder = (MessageBuilder) attributes.dynamicMethod(/* type= */ 5);
            attributesBuilder.mergeFrom(attributes);
        } else {
            attributesBuilder = AttributeMessage.DEFAULT_INSTANCE.createBuilder();
        }
        // Before each direct write to a builder's instance, copyOnWrite runs if isBuilt is set and
        // the flag is cleared; the same step appears at every such write in this class.
        if (attributesBuilder.isBuilt) {
            attributesBuilder.copyOnWrite();
            attributesBuilder.isBuilt = false;
        }
        ((AttributeMessage) attributesBuilder.instance).sortKey = versionName;

        final MessageBuilder fileBuilder = (MessageBuilder) file.dynamicMethod(/* type= */ 5);
        fileBuilder.mergeFrom(file);
        if (fileBuilder.isBuilt) {
            fileBuilder.copyOnWrite();
            fileBuilder.isBuilt = false;
        }
        ((EntryMessage) fileBuilder.instance).attributes = (AttributeMessage) attributesBuilder.build();
        // The version list (ToolbarClickListener) finds the version's collection here.
        ((EntryMessage) fileBuilder.instance).parentName = collectionName;
        // This replaces the unmodified file assigned by the chained constructor.
        this.file = (EntryMessage) fileBuilder.build();

        this.nextPageToken = nextPageToken;
        this.timestamp = timestamp;
    }

    public VersionEntity(final EntryMessage file, final String versionName, final int i,
                         final String projectName, final String collectionName, final int ridiculous,
                         final String displayName, final String description) {
        this.file = file;
        this.versionName = versionName;
        this.versionNumber = i;
        this.projectName = projectName;
        this.collectionName = collectionName;
        this.collectionPosition = ridiculous;
        this.displayName = displayName;
        this.description = description;
    }

    @Override
    public final String getNextPageToken() {
        return nextPageToken;
    }

    @Override
    public final long getStableId() {
        // Derived only from versionName, so the id stays the same when the display text or file
        // changes.
        return versionName.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VersionEntity)) {
            return false;
        }
        final VersionEntity that = (VersionEntity) o;
        // description and nextPageToken are compared null-safely; every other compared field must
        // be non-null.
        return this.versionName.equals(that.versionName)
                && this.projectName.equals(that.projectName)
                && this.collectionName.equals(that.collectionName)
                && this.collectionPosition == that.collectionPosition
                && this.displayName.equals(that.displayName)
                && Objects.equals(this.description, that.description)
                && this.file.equals(that.file)
                && Objects.equals(this.nextPageToken, that.nextPageToken)
                && this.pendingDeletion == that.pendingDeletion;
    }

    @Override
    public final ProtoKey getMetadata() {
        if (cachedProto == null) {
            final MessageBuilder builder = Font2.DEFAULT_INSTANCE.createBuilder();
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            final Font2 key = (Font2) builder.instance;
            key.a |= 1;
            key.b = versionName;
            cachedProto = (Font2) builder.build();
        }
        return cachedProto;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, over the same fields
        // that equals compares, so equal entities hash equally.
        return ((((((((versionName.hashCode() ^ 1000003) * 1000003
                ^ projectName.hashCode()) * 1000003
                ^ collectionName.hashCode()) * 1000003
                ^ collectionPosition * 17) * 1000003
                ^ displayName.hashCode()) * 1000003
                ^ Objects.hashCode(description)) * 1000003
                ^ file.hashCode()) * 1000003
                ^ Objects.hashCode(nextPageToken)) * 1000003
                ^ (pendingDeletion ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // A fixed locale keeps the %d formatting of timestamp independent of the device; the file
        // appears only by its name and display name.
        return String.format(Locale.ENGLISH, "%s{versionName=%s, projectName=%s, collectionName=%s,"
                        + " displayName=%s, description=%s, version=%s (%s), nextPageToken=%s, timestamp=%d,"
                        + " pendingDeletion=%s}",
                getClass().getSimpleName(), versionName, projectName, collectionName,
                displayName, description, file.name, file.displayName, nextPageToken, timestamp, pendingDeletion);
    }
}
