/*
 * Pairs a Comment with its list of CommentRecord replies. The id, resolved state, equality and
 * hash all come from these two parts, and getMetadata returns null.
 */
package unnamed;

import java.util.List;

/*
 * Representation of a comment thread on a file.
 */
public final class CommentThread implements CollaboratorEntry {

  public Comment comment;

  public List<CommentRecord> replies;

  /**
   * Leaves comment and replies null. Both must be set before getStableId, isResolved, equals or
   * hashCode is called, since these dereference them.
   */
  public CommentThread() {}

  public CommentThread(Comment comment, List<CommentRecord> replies) {
    this.comment = comment;
    this.replies = replies;
  }

  @Override
  public final long getStableId() {
    return this.comment.getStableId();
  }

  public final boolean isResolved() {
    return this.comment.resolved;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof CommentThread) {
      CommentThread that = (CommentThread) obj;
      return this.comment.equals(that.comment) && this.replies.equals(that.replies);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same 1000003 multiply-and-XOR mixing as Comment.hashCode, over comment first and
    // then replies.
    int hash = comment.hashCode() ^ 1000003;
    hash = hash * 1000003;
    return hash ^ replies.hashCode();
  }

  @Override
  public final String toString() {
    return String.format("%s{comment=%s, replies=%s}", this.getClass().getSimpleName(), comment, replies);
  }

  @Override
  public final ProtoKey getMetadata() {
    return null;
  }
}
