/*
 * Value describing an action on a comment or one of its replies: an event type code, the comment
 * and an optional reply. Instances come from CommentEventBuilder, which requires a nonzero type
 * and a comment, so equals and hashCode call the comment directly. Both throw a
 * NullPointerException for an eventType of 0, while the reply may be null and is compared
 * null-safely.
 */
package unnamed;

public final class CommentEvent2 {
    /**
     * Type code as printed by toString: 1 EDIT, 2 DELETE, 3 CREATE_REPLY, 4 RESOLVE, 5 REOPEN, 6
     * HIGHLIGHT; the builder rejects 0 as unset.
     */
    public int eventType;
    public Comment comment;
    public CommentRecord reply;

    public CommentEvent2() {}

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CommentEvent2) {
            CommentEvent2 other = (CommentEvent2) o;
            int eventType = this.eventType;
            int otherEventType = other.eventType;
            if (eventType == 0) {
                throw null;
            }
            if (eventType == otherEventType && comment.equals(other.comment)) {
                CommentRecord reply = this.reply;
                CommentRecord otherReply = other.reply;
                // Two events with no reply are equal when their type and comment match.
                if (reply == null ? otherReply == null : reply.equals(otherReply)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int eventType = this.eventType;
        if (eventType == 0) {
            throw null;
        }
        // Mixes type, then comment, then reply with the multiplier 1000003; the starting constant
        // 0xf4243 is that same number.
        int hash = ((eventType ^ 0xf4243) * 1000003 ^ comment.hashCode()) * 1000003;
        CommentRecord reply = this.reply;
        return hash ^ (reply == null ? 0 : reply.hashCode());
    }

    @Override
    public final String toString() {
        String typeName;
        switch (eventType) {
            case 1:
                typeName = "EDIT";
                break;
            case 2:
                typeName = "DELETE";
                break;
            case 3:
                typeName = "CREATE_REPLY";
                break;
            case 4:
                typeName = "RESOLVE";
                break;
            case 5:
                typeName = "REOPEN";
                break;
            case 6:
                typeName = "HIGHLIGHT";
                break;
            // Any code outside 1 to 6, including the unset 0, prints as the text null instead of
            // throwing.
            default:
                typeName = "null";
                break;
        }
        String commentText = String.valueOf(comment);
        String replyText = String.valueOf(reply);
        int length = typeName.length();
        int commentLength = String.valueOf(commentText).length();
        int replyLength = String.valueOf(replyText).length();
        // 49 is the length of the fixed text: 30 for the prefix up to eventType=, 10 for ",
        // comment=", 8 for ", reply=" and 1 for the closing brace.
        return new StringBuilder(length + 49 + commentLength + replyLength).append("CommentOrReplyEvent{eventType=")
                .append(typeName).append(", comment=").append(commentText).append(", reply=").append(replyText)
                .append("}").toString();
    }

    public CommentEvent2(int eventType, Comment comment, CommentRecord reply) {
        this.eventType = eventType;
        this.comment = comment;
        this.reply = reply;
    }

    public static CommentEventBuilder newBuilder() {
        return new CommentEventBuilder();
    }
}
