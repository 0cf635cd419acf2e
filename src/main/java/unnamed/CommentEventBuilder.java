/*
 * Collects an event type, a comment and an optional reply; build checks that the type is nonzero
 * and a comment is set before it creates a CommentEvent2.
 */
package unnamed;

public final class CommentEventBuilder {
    public CommentRecord reply;
    public int eventType;
    private Comment comment;

    public final CommentEvent2 build() {
        String missing;
        if (eventType == 0) {
            missing = " eventType";
        } else {
            missing = "";
        }
        if (comment == null) {
            // Missing names accumulate, each with a leading space, so with both unset the message
            // reads "Missing required properties: eventType comment".
            missing = missing.concat(" comment");
        }
        if (!missing.isEmpty()) {
            String properties;
            throw new IllegalStateException((properties = String.valueOf(missing)).length() != 0
                    ? "Missing required properties:".concat(properties) : new String("Missing required properties:"));
        }
        return new CommentEvent2(eventType, comment, reply);
    }

    public final void setComment(Comment comment) {
        if (comment == null) {
            throw new NullPointerException("Null comment");
        }
        this.comment = comment;
    }
}
