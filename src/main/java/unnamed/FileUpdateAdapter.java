/*
 * Rewrites every column of an existing Files row from a FileRecord, finding the row by fileName.
 * With UPDATE OR ABORT, SQLite aborts the statement on a constraint conflict.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Update adapter for the {@link FileRecord} entity
 */
final class FileUpdateAdapter extends ak {
  public FileUpdateAdapter(@NonNull final AppDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String d() {
    return "UPDATE OR ABORT `Files` SET `fileName` = ?,`versionName` = ?,`displayName` = ?,`rank` = ?,`file` = ?,`mimeType` = ?,`nextPageToken` = ?,`timestamp` = ?,`pendingDeletion` = ? WHERE `fileName` = ?";
  }

  @Override
  public final void b(@NonNull final ael stmt, @NonNull final Object object) {
    final FileRecord entity = (FileRecord) object;
    // Positions 1 to 9 follow the SET list in d() in order, and the same fileName is written back
    // to its own column.
    if (entity.fileName == null) {
      stmt.f(1);
    } else {
      stmt.i(1, entity.fileName);
    }
    if (entity.versionName == null) {
      stmt.f(2);
    } else {
      stmt.i(2, entity.versionName);
    }
    if (entity.displayName == null) {
      stmt.f(3);
    } else {
      stmt.i(3, entity.displayName);
    }
    stmt.g(4, entity.rank);
    // The message is serialized with ProtoConverter2 so that it matches how the list queries parse
    // the blob.
    final byte[] fileBytes = ProtoConverter2.fileToBytes(entity.file);
    stmt.j(5, fileBytes);
    if (entity.mimeType == null) {
      stmt.f(6);
    } else {
      stmt.i(6, entity.mimeType);
    }
    if (entity.nextPageToken == null) {
      stmt.f(7);
    } else {
      stmt.i(7, entity.nextPageToken);
    }
    stmt.g(8, entity.timestamp);
    stmt.g(9,
        entity.pendingDeletion ? 1 : 0);
    // Position 10 is the WHERE key, the record's current fileName, so this adapter cannot rename a
    // row.
    if (entity.fileName == null) {
      stmt.f(10);
    } else {
      stmt.i(10, entity.fileName);
    }
  }
}
