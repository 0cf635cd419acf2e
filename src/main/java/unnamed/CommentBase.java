/*
 * Holds the creation time, the content settings and the mutable timestamp shared by comment types.
 * It gives a default indent of 0, an empty location and a null formatted time, which subclasses
 * may override.
 */
package unnamed;

public abstract class CommentBase implements Keyed {
  public long timestamp;
  public final long creationTimeSeconds;
  public final Settings2 content;

  public abstract String getAuthor();

  public CommentBase(Link2 entry) {
    this(entry.source != null ? entry.source.seconds : StyleMessage.DEFAULT_INSTANCE.seconds, entry);
  }

  public CommentBase(long creationTimeSeconds, Link2 entry) {
    this.creationTimeSeconds = creationTimeSeconds;
    // target is used only when it is present and has a non-empty theme. Otherwise content is
    // Settings2.DEFAULT_INSTANCE, so content is never null.
    this.content = entry.target != null && !entry.target.theme.isEmpty()
      ? entry.target
      : Settings2.DEFAULT_INSTANCE;
  }

  public int getIndent() {
    return 0;
  }

  public String getLocation() {
    return "";
  }

  public String formatTime(ExtraMessage elapsedTime) {
    return null;
  }
}
