/*
 * Writes a FileRecord as a complete Files row. With INSERT OR REPLACE, SQLite replaces any
 * existing row whose unique key conflicts instead of failing.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Insert adapter for the {@link FileRecord} entity
 */
final class FileInsertionAdapter extends al {
  public FileInsertionAdapter(@NonNull final AppDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String d() {
    return "INSERT OR REPLACE INTO `Files` (`fileName`,`versionName`,`displayName`,`rank`,`file`,`mimeType`,`nextPageToken`,`timestamp`,`pendingDeletion`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void c(@NonNull final ael stmt, @NonNull final Object object) {
    final FileRecord entity = (FileRecord) object;
    // Argument positions 1 to 9 follow the column list in d(), so changing that list means
    // renumbering every binding below.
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
    // The EntryMessage is stored as a byte blob made by ProtoConverter2, and the list queries read
    // it back with ProtoConverter2.parseFile.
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
    // pendingDeletion is stored as 1 or 0, and the readers treat any non-zero value as true.
    stmt.g(9,
        entity.pendingDeletion ? 1 : 0);
  }
}
