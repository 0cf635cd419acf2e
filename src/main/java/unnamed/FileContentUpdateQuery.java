/*
 * Supplies SQL that rewrites file, displayName and rank for the Files row with a given fileName;
 * the arguments bind in that order, with fileName last.
 */
package unnamed;

import androidx.annotation.NonNull;

final class FileContentUpdateQuery extends be {
  public FileContentUpdateQuery(@NonNull final AppDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String d() {
    return
        "UPDATE Files SET file=?, displayName=?, rank=? WHERE fileName =?";
  }
}
