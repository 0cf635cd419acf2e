/*
 * Wraps comment inserts, updates and deletes so that an android.database.SQLException never leaves
 * them: each public method forwards to its abstract row method and, if that throws, logs the error
 * under the class name and returns a fallback.
 */
package unnamed;

import android.database.SQLException;
import android.util.Log;

import java.util.List;

public abstract class CommentDaoBase {
  private static final String TAG = CommentDaoBase.class.getSimpleName();

  public abstract Comment findByName(final String commentName);

  public final List<Long> insert(final List<Comment> comments) {
    try {
      return insertRows(comments);
    } catch (SQLException e) {
      Log.e(TAG, "Error inserting comments", e);
    }
    // Reached only after a logged SQLException; any other exception type from insertRows still
    // reaches the caller.
    return ImmutableList2.of();
  }
  public final int update(final List<Comment> comments) {
    try {
      return updateRows(comments);
    } catch (SQLException e) {
      Log.e(TAG, "Error updating comments", e);
    }
    // Zero rows is the fallback count after a failed update.
    return 0;
  }
  public final int delete(final List<Comment> comments) {
    try {
      return deleteRows(comments);
    } catch (SQLException e) {
      Log.e(TAG, "Error deleting comments", e);
    }
    return 0;
  }

  public abstract List<Long> insertRows(final List<Comment> comments);
  public abstract int updateRows(final List<Comment> comments);
  public abstract int deleteRows(final List<Comment> comments);
}
