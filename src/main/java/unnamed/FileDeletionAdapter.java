/*
 * Supplies a delete-by-fileName statement for FileRecord rows and binds each record's fileName as
 * its only argument.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Deletion adapter for the {@link FileRecord} entity
 */
final class FileDeletionAdapter extends ak {
  public FileDeletionAdapter(@NonNull final AppDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String d() {
    return "DELETE FROM `Files` WHERE `fileName` = ?";
  }

  @Override
  public final void b(@NonNull final ael stmt, @NonNull final Object object) {
    final FileRecord entity = (FileRecord) object;
    // A null fileName takes the f(1) branch instead of i; no other field of the record is read.
    if (entity.fileName == null) {
      stmt.f(1);
    } else {
      stmt.i(1, entity.fileName);
    }
  }
}
