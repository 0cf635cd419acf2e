/*
 * Supplies SQL that removes every Files row belonging to one versionName, which is its single
 * argument.
 */
package unnamed;

import androidx.annotation.NonNull;

final class FileDeleteByVersionQuery extends be {
  public FileDeleteByVersionQuery(@NonNull final AppDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String d() {
    return "DELETE FROM Files WHERE versionName=?";
  }
}
