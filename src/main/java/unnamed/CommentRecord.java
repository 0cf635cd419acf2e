/*
 * Presents a Connection as a comment entry: the author comes from its targetName and the indent
 * from its weight, and Link2.DEFAULT_INSTANCE stands in for a null connection.start when calling
 * CommentBase. equals and hashCode apply the same null defaults to the end's source and the same
 * weight-to-indent mapping, so records that are equal produce the same hash.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * An implementation of {@link CollaboratorEntry} for comments
 */
public final class CommentRecord extends CommentBase {

  @NonNull public final String replyName;
  @NonNull public final String commentName;

  @NonNull public final Connection connection;

  public CommentRecord(@NonNull Connection connection, String commentName, long timestamp) {
    // This constructor takes replyName from connection.sourceName, while the four-argument one
    // lets the caller supply it.
    super(connection.start != null ? connection.start : Link2.DEFAULT_INSTANCE);
    this.connection = connection;
    this.replyName = connection.sourceName;
    this.commentName = commentName;
    // The timestamp is set on the inherited field after super, whereas the other constructor hands
    // it to the CommentBase constructor.
    this.timestamp = timestamp;

  }

  public CommentRecord(
      @NonNull Connection connection,
      @NonNull String replyName,
      @NonNull String commentName,
      long timestamp) {
    super(timestamp, connection.start != null ? connection.start : Link2.DEFAULT_INSTANCE);
    this.connection = connection;
    this.replyName = replyName;
    this.commentName = commentName;
  }

  @Override public long getStableId() {
    // Based only on replyName, so two records with the same replyName share a stable id even if
    // every other field differs.
    return replyName.hashCode();
  }

  @Override @NonNull public String getAuthor() {
    return connection.targetName;
  }

  /**
   * Gets the indent of this comment
   *
   * @return the indent
   */
  @Override public int getIndent() {
    int indent = ConnectionWeight.toNumber(connection.weight);
    // A weight that maps to 0 is treated as indent 1, and any other value passes through: 0 gives
    // 1, 3 gives 3.
    return indent == 0 ? 1 : indent;
  }

  @Override public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof CommentRecord) {
      CommentRecord commentRecord = (CommentRecord) obj;
      // A missing end or source compares as the default instance
      Link2 end = connection.end == null ? Link2.DEFAULT_INSTANCE : connection.end;
      StyleMessage source = end.source == null ? StyleMessage.DEFAULT_INSTANCE : end.source;
      Link2 otherEnd = commentRecord.connection.end == null
          ? Link2.DEFAULT_INSTANCE : commentRecord.connection.end;
      StyleMessage otherSource =
          otherEnd.source == null ? StyleMessage.DEFAULT_INSTANCE : otherEnd.source;
      // Weights are compared after the same 0-to-1 mapping that getIndent applies, so a weight
      // mapping to 0 equals one mapping to 1; timestamp is not compared, only creationTimeSeconds.
      return replyName.equals(commentRecord.replyName) && commentName.equals(commentRecord.commentName)
          && creationTimeSeconds == commentRecord.creationTimeSeconds
          && connection.targetName.equals(commentRecord.connection.targetName)
          && (ConnectionWeight.toNumber(connection.weight) == 0 ? 1
              : ConnectionWeight.toNumber(connection.weight))
          == (ConnectionWeight.toNumber(commentRecord.connection.weight) == 0 ? 1
              : ConnectionWeight.toNumber(commentRecord.connection.weight))
          && source.equals(otherSource) && ContentUtils.equalsBytes(content,
          commentRecord.content);
    }
    return false;
  }

  @Override public int hashCode() {
    Link2 end = connection.end == null ? Link2.DEFAULT_INSTANCE : connection.end;
    StyleMessage source = end.source == null ? StyleMessage.DEFAULT_INSTANCE : end.source;
    // Multiply-and-xor over the fields that equals compares. The long creationTimeSeconds is cut
    // to its low 32 bits, which still gives equal values equal hashes, and calling getIndent keeps
    // the weight mapping in step with equals.
    int result = replyName.hashCode() ^ 1000003;
    result = 1000003 * result ^ commentName.hashCode();
    result = 1000003 * result ^ (int) creationTimeSeconds;
    result = 1000003 * result ^ connection.targetName.hashCode();
    result = 1000003 * result ^ getIndent();
    result = 1000003 * result ^ source.hashCode();
    result = 1000003 * result ^ ContentUtils.hashBytes(content);
    return result;
  }

  @Override public String toString() {
    // Locale.ENGLISH keeps the %d output in ASCII digits whatever the device locale is.
    return String.format(Locale.ENGLISH, "%s{replyName=%s, commentName=%s, creationTimeSeconds=%d, timestamp=%d}",
        getClass().getSimpleName(), replyName, commentName, creationTimeSeconds, timestamp);
  }
}
