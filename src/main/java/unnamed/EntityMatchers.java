package unnamed;

import java.util.Objects;
import java.util.function.BiPredicate;

/** Tells whether a stored row and a fetched one are the same entity: by their primary key. */
public final class EntityMatchers {
    public static final BiPredicate<Comment, Comment> COMMENTS = (a, b) -> Objects.equals(a.commentName, b.commentName);
    public static final BiPredicate<CommentRecord, CommentRecord> REPLIES = (a, b) -> Objects.equals(a.replyName, b.replyName);
    public static final BiPredicate<Flow, Flow> FLOWS = (a, b) -> Objects.equals(a.flowName, b.flowName);

    private EntityMatchers() {}
}
