/*
 * Holds one stored link: its message plus name, parent name and timestamp, with rank, note and
 * cached card values set afterwards. Equality and hashing follow only the wrapped message, while
 * the stable id follows the link name.
 */
package unnamed;

public final class Link implements PageTokenSource, CollaboratorEntry {
    public final Link3 link;
    public final String linkName;
    public final String parentName;
    public Integer rank;
    public final long timestamp;
    public String note;
    // The card colour and logo URL LinkCardViewHolder derives from the message, kept per link.
    public Integer cachedColor;
    public String cachedImageUrl;

    @Override
    public final long getStableId() {
        // Widens the name's hash to long; two links with equal messages but different names get
        // different ids.
        return linkName.hashCode();
    }

    @Override
    public final String getNextPageToken() {
        return null;
    }

    @Override
    public final ProtoKey getMetadata() {
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (o instanceof Link) {
            Link other = (Link) o;
            // Only the messages are compared; name, parent, timestamp and cached fields don't
            // affect equality.
            result = this.link.equals(other.link);
        } else {
            result = false;
        }
        return result;
    }

    public final String getUrl() {
        return link.url;
    }

    @Override
    public final int hashCode() {
        ProtoMessage2 message = link;
        int memoized = message.memoizedHashCode;
        int hash;
        // Zero marks a hash not yet computed; the schema's hash is then stored on the message so
        // later calls reuse it.
        if (memoized == 0) {
            hash = HashStrategies.defaultStrategy.schemaFor(message).hashCode(message);
            message.memoizedHashCode = hash;
        } else {
            hash = memoized;
        }
        // The XOR mixes in a constant, so a message hash of 5 gives 1000003 ^ 5 = 1000006.
        return 1000003 ^ hash;
    }

    @Override
    public final String toString() {
        String s = "%s{url=%s (%s)}";
        Object[] args = new Object[3];
        args[0] = this.getClass().getSimpleName();
        Link3 link = this.link;
        args[1] = link.displayUrl;
        args[2] = link.url;

        return String.format(s, args);
    }

    public Link(Link3 link, String linkName, String parentName, long timestamp) {
        this.link = link;
        this.linkName = linkName;
        this.parentName = parentName;
        this.timestamp = timestamp;
    }
}
