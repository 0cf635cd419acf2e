/*
 * Wraps reply inserts, updates and deletes so that an android.database.SQLException never leaves
 * them: each public method forwards to its abstract row method and, if that throws, logs the error
 * under the class name and returns a fallback.
 */
package unnamed;

import android.database.SQLException;
import android.util.Log;

import java.util.List;

public abstract class ReplyDaoBase {
  private static final String TAG = ReplyDaoBase.class.getSimpleName();

  public abstract CommentRecord findByName(final String replyName);

  public final List<Long> insert(final List<CommentRecord> replies) {
    try {
      return insertRows(replies);
    } catch (SQLException e) {
      Log.e(TAG, "Error inserting replies", e);
    }
    // Fallback after a logged SQLException; any other exception type still reaches the caller.
    return ImmutableList2.of();
  }
  public final int update(final List<CommentRecord> replies) {
    try {
      return updateRows(replies);
    } catch (SQLException e) {
      Log.e(TAG, "Error updating replies", e);
    }
    return 0;
  }
  public final int delete(final List<CommentRecord> replies) {
    try {
      return deleteRows(replies);
    } catch (SQLException e) {
      Log.e(TAG, "Error deleting replies", e);
    }
    return 0;
  }

  public abstract List<Long> insertRows(final List<CommentRecord> replies);
  public abstract int updateRows(final List<CommentRecord> replies);
  public abstract int deleteRows(final List<CommentRecord> replies);
}
