/*
 * Wraps a Sheet message as a comment on a file, adding a name, a file name, a creation time and a
 * resolved flag to the fields kept by CommentBase. One constructor takes these values explicitly;
 * the other reads the name and resolved state from the Sheet and sets the mutable timestamp. The
 * time helpers derive a position from the Sheet's optional extra value, with -1 marking it as
 * absent. equals and hashCode both treat an absent submessage as its default instance and leave
 * out timestamp, so mutating commentProto or resolved changes both of them.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Consolidated representation of a comment.
 */
public final class Comment extends CommentBase {

  public Sheet commentProto;
  public final String commentName;
  public final String fileName;

  public boolean resolved;

  public Comment(Sheet commentProto, String commentName, String fileName, long creationTimeSeconds, boolean resolved) {
    // creationTimeSeconds is passed in directly. CommentBase still takes content from the Sheet's
    // source, or from Link2.DEFAULT_INSTANCE when the source is absent.
    super(creationTimeSeconds, commentProto.source != null ? commentProto.source : Link2.DEFAULT_INSTANCE);
    this.commentProto = commentProto;
    this.commentName = commentName;
    this.fileName = fileName;
    this.resolved = resolved;
  }

  public Comment(Sheet commentProto, String fileName, long timestamp) {
    // The one-argument base constructor takes creationTimeSeconds from the source's own seconds
    // field, falling back to the default StyleMessage's seconds.
    super(commentProto.source != null ? commentProto.source : Link2.DEFAULT_INSTANCE);
    this.commentProto = commentProto;
    this.commentName = commentProto.name;
    this.resolved = commentProto.enabled;
    this.fileName = fileName;
    this.timestamp = timestamp;
  }

  /**
   * Returns extra.value, or -1 when no extra message is set. Callers treat any negative result as
   * meaning there is no position.
   */
  private static float getFraction(Sheet sheet) {
    Vector fraction = sheet.extra;
    if (fraction != null) {
      return fraction.value;
    }
    return -1F;
  }

  @Override
  public final long getStableId() {
    // Widens the String hash of commentName, so the id stays within int range and names with equal
    // hashes share an id.
    return (long) this.commentName.hashCode();
  }

  @Override
  public final String getAuthor() {
    return this.commentProto.notes;
  }

  /**
   * Scales the fraction by the duration in milliseconds: a fraction of 0.5 with duration.seconds
   * of 120 gives 0.5 × 120000 = 60000. Any negative fraction returns -1.
   */
  public static long getTimeMillis(Sheet sheet, ExtraMessage duration) {
    float fraction = getFraction(sheet);
    if (fraction < 0.0F) {
      return -1L;
    }
    float rate = (float) TimeUnit.MILLISECONDS.convert(duration.seconds, TimeUnit.SECONDS);
    return (long) (fraction * rate);
  }

  @Override
  public final String getLocation() {
    Insets insets = commentProto.insets;
    if (insets != null) {
      // Returns the text form of insets.flags, or an empty string when the Sheet has no insets.
      return String.valueOf(insets.flags);
    }
    return "";
  }

  @Override
  public final String formatTime(ExtraMessage duration) {
    float fraction = getFraction(this.commentProto);
    if (fraction < 0.0F) {
      return null;
    }
    // The fraction is multiplied by DurationConverter.toMillis(duration), and the product is
    // truncated to long before formatting. A missing extra yields null.
    return TimeFormatter.formatElapsedTime((long) (fraction * DurationConverter.toMillis(duration)));
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof Comment) {
      Comment that = (Comment) obj;
      // Checks run from the plain string and number fields through the submessages and lists to
      // the resolved flag. timestamp is not compared.
      if (!this.commentName.equals(that.commentName) || !this.fileName.equals(that.fileName)) {
        return false;
      } else if (this.creationTimeSeconds != that.creationTimeSeconds) {
        return false;
      } else if (!this.commentProto.notes.equals(that.commentProto.notes)) {
        return false;
      } else {
        // A missing submessage is replaced by its default instance, so an absent insets equals an
        // explicitly default one.
        ProtoMessage2 thesePos = this.commentProto.insets;
        if (thesePos == null) {
          thesePos = Insets.DEFAULT_INSTANCE;
        }

        ProtoMessage2 thosePos = that.commentProto.insets;
        if (thosePos == null) {
          thosePos = Insets.DEFAULT_INSTANCE;
        }

        if (!thesePos.equals(thosePos)) {
          return false;
        } else {
          ProtoMessage2 theseExtra = this.commentProto.extra;
          if (theseExtra == null) {
            theseExtra = Vector.DEFAULT_INSTANCE;
          }

          ProtoMessage2 thoseExtra = that.commentProto.extra;
          if (thoseExtra == null) {
            thoseExtra = Vector.DEFAULT_INSTANCE;
          }

          if (!theseExtra.equals(thoseExtra)) {
            return false;
          } else {
            ProtoMessage2 theseSize = (this.commentProto.medium != null ? this.commentProto.medium : Link2.DEFAULT_INSTANCE).source;
            if (theseSize == null) {
              theseSize = StyleMessage.DEFAULT_INSTANCE;
            }

            ProtoMessage2 thoseSize = (that.commentProto.medium != null ? that.commentProto.medium : Link2.DEFAULT_INSTANCE).source;
            if (thoseSize == null) {
              thoseSize = StyleMessage.DEFAULT_INSTANCE;
            }

            if (!theseSize.equals(thoseSize)) {
              return false;
            } else if (!ContentUtil.equal(this.content, that.content)) {
              return false;
            } else {
              List theseActions = this.commentProto.items;
              List thoseActions = that.commentProto.items;
              // Identical list references, including both being null, skip the element loop. One
              // null list, or lists of different sizes, make the comments unequal.
              if (theseActions != thoseActions) {
                if (theseActions == null || thoseActions == null) {
                  return false;
                }

                if (theseActions.size() != thoseActions.size()) {
                  return false;
                }

                for (int i = 0; i < theseActions.size(); ++i) {
                  if (!ContentUtil.equal((Settings2) theseActions.get(i), (Settings2) thoseActions.get(i))) {
                    return false;
                  }
                }
              }

              if (this.resolved != that.resolved) {
                return false;
              } else {
                return true;
              }
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = this.commentName.hashCode();
    // Each field is mixed in by XOR and then multiplied by 1000003, in the same field order that
    // equals uses.
    hash = hash ^ 1000003;
    hash = hash * 1000003;
    hash = hash ^ this.fileName.hashCode();
    hash = hash * 1000003;
    // The hash is widened to long before the XOR and cast back to int, so only the low 32 bits of
    // creationTimeSeconds affect the result.
    hash = (int) ((long) hash ^ this.creationTimeSeconds);
    hash = hash * 1000003;
    hash = hash ^ this.commentProto.notes.hashCode();
    hash = hash * 1000003;
    ProtoMessage2 position = this.commentProto.insets;
    if (position == null) {
      position = Insets.DEFAULT_INSTANCE;
    }

    int hashCode;
    // A zero memoizedHashCode means the hash is not yet computed. The schema hash is then stored
    // on the message, so later calls reuse it.
    if ((hashCode = position.memoizedHashCode) == 0) {
      hashCode = HashStrategies.INSTANCE.schemaFor(position).hashOf(position);
      position.memoizedHashCode = hashCode;
    }

    hash = hash ^ hashCode;
    hash = hash * 1000003;
    position = this.commentProto.extra;
    if (position == null) {
      position = Vector.DEFAULT_INSTANCE;
    }

    if ((hashCode = position.memoizedHashCode) == 0) {
      hashCode = HashStrategies.INSTANCE.schemaFor(position).hashOf(position);
      position.memoizedHashCode = hashCode;
    }

    hash = hash ^ hashCode;
    hash = hash * 1000003;
    position = (this.commentProto.medium != null ? this.commentProto.medium : Link2.DEFAULT_INSTANCE).source;
    if (position == null) {
      position = StyleMessage.DEFAULT_INSTANCE;
    }

    if ((hashCode = position.memoizedHashCode) == 0) {
      hashCode = HashStrategies.INSTANCE.schemaFor(position).hashOf(position);
      position.memoizedHashCode = hashCode;
    }

    hash = hash ^ hashCode;
    hash = hash * 1000003;
    hash = hash ^ ContentUtil.hash(this.content);
    hash = hash * 1000003;
    List actions = this.commentProto.items;
    // A null items list contributes 0 and an empty list contributes 1. Each item folds in the hash
    // of its locale.
    hashCode = 0;
    if (actions != null) {
      hashCode = 1;

      for (Iterator iterator = actions.iterator(); iterator.hasNext(); hashCode = hashCode * 1000003 ^ ((Settings2) iterator.next()).locale.hashCode()) {
      }
    }

    hash = hash ^ hashCode;
    hash = hash * 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    hash = hash ^ (this.resolved ? 1231 : 1237);
    return hash;
  }

  @Override
  public final String toString() {
    String className = this.getClass().getSimpleName();
    // Locale.ENGLISH keeps the %d output free of locale-specific digits.
    Locale locale = Locale.ENGLISH;
    String fileName = "%s{commentName=%s, fileName=%s, creationTimeSeconds=%d, isResolved=%s, timestamp=%d}";
    Object[] args = new Object[]{className, this.commentName, this.fileName, this.creationTimeSeconds, this.resolved, this.timestamp};
    return String.format(locale, fileName, args);
  }
}
