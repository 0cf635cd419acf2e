/*
 * A mutable pair of an int type and arbitrary data, with value equality over both fields and a
 * hashCode consistent with it.
 */
package unnamed;

public final class CommentEvent {
    public int type;

    public Object data;

    public CommentEvent() {
    }

    /**
     * data is compared with equals, and two null data values count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CommentEvent) {
            CommentEvent other = (CommentEvent) o;
            if (type == other.type) {
                if (data == null ? other.data == null : data.equals(other.data)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The type is mixed with 1000003, and null data contributes 0. Because both fields are
        // public and mutable, changing them after an event is used as a hash key changes its hash.
        int hash = (type ^ 1000003) * 1000003;
        return hash ^ (data == null ? 0 : data.hashCode());
    }

    @Override
    public final String toString() {
        return "CommentEvent{type=" + type + ", data=" + data + "}";
    }

    public CommentEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Returns a fresh TypedValueBuilder on every call.
     */
    public static TypedValueBuilder newBuilder() {
        return new TypedValueBuilder();
    }
}
