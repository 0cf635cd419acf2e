/*
 * Maps the paged cursor of Versions rows into VersionWithFiles items, attaching each version's
 * files. convertRows reads the cursor twice. The first pass gathers the distinct non-null version
 * names. VersionFilesLoader then fills one list per name in a batched query, and the second pass
 * builds each VersionEntity and pairs it with its list. The owning factory supplies the loader,
 * the SqlQuery and the watched table names.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class VersionsQuery extends CursorListQuery<VersionWithFiles> {

  final VersionsDataSourceFactory owner;

  /**
   * @param db          The database to query.
   * @param query       The sql query to execute.
   * @param tableNames  The list of tables to query from.
   */
  public VersionsQuery(
    final VersionsDataSourceFactory owner,
    AppDatabase db,
    SqlQuery query,
    String... tableNames) {
    super(db, query, true, tableNames);
    this.owner = owner;
  }

  @Override
  protected final List<VersionWithFiles> convertRows(Cursor cursor) {
    // If any of these columns is missing, this throws before any row is read.
    final int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
    final int versionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
    final int versionNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionNumber");
    final int projectNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectName");
    final int collectionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionName");
    final int collectionPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collectionPosition");
    final int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final int nextPageTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextPageToken");
    final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
    final int pendingDeletionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pendingDeletion");
    final HashMap<String, ArrayList<FileRecord>> filesByVersion = new HashMap<>();
    while (cursor.moveToNext()) {
      if (!cursor.isNull(versionNameIndex)) {
        final String key = cursor.getString(versionNameIndex);
        // Each distinct name gets one empty list. Rows sharing a name reuse that list, so their
        // items share the same list instance.
        if (filesByVersion.get(key) == null) {
          filesByVersion.put(key, new ArrayList<>());
        }
      }
    }
    // Rewinding to -1 puts the cursor before the first row, so the second loop's moveToNext starts
    // again at row 0. Without it, the second pass would see no rows.
    cursor.moveToPosition(-1);
    this.owner.fileLoader.loadFilesByVersion(filesByVersion);
    final List<VersionWithFiles> result = new ArrayList<>(cursor.getCount());
    while (cursor.moveToNext()) {
      final VersionEntity version;
      // A row in which all eleven columns are NULL yields a null version rather than an entity
      // filled with defaults.
      if (cursor.isNull(versionIndex) && cursor.isNull(versionNameIndex) && cursor.isNull(versionNumberIndex) && cursor.isNull(projectNameIndex) && cursor.isNull(collectionNameIndex) && cursor.isNull(collectionPositionIndex) && cursor.isNull(displayNameIndex) && cursor.isNull(descriptionIndex) && cursor.isNull(nextPageTokenIndex) && cursor.isNull(timestampIndex) && cursor.isNull(pendingDeletionIndex)) {
        version = null;
      }
      else {
        version = new VersionEntity(
          ProtoConverter2.parseFile(cursor.isNull(versionIndex) ? null : cursor.getBlob(versionIndex)),
          cursor.isNull(versionNameIndex) ? null : cursor.getString(versionNameIndex),
          cursor.getInt(versionNumberIndex),
          cursor.isNull(projectNameIndex) ? null : cursor.getString(projectNameIndex),
          cursor.isNull(collectionNameIndex) ? null : cursor.getString(collectionNameIndex),
          cursor.getInt(collectionPositionIndex),
          cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex),
          cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex)
        );
        // These three fields are set after construction. pendingDeletion is true for any nonzero
        // value.
        version.nextPageToken = cursor.isNull(nextPageTokenIndex) ? null : cursor.getString(nextPageTokenIndex);
        version.timestamp = cursor.getLong(timestampIndex);
        version.pendingDeletion = cursor.getInt(pendingDeletionIndex) != 0;
      }
      ArrayList<FileRecord> files = null;
      if (!cursor.isNull(versionNameIndex)) {
        files = filesByVersion.get(cursor.getString(versionNameIndex));
      }
      // Only a null versionName misses the map, since every non-null name was added in the first
      // pass. Such rows get a fresh empty list.
      if (files == null) {
        files = new ArrayList<>();
      }
      final VersionWithFiles item = new VersionWithFiles();
      item.version = version;
      item.files = files;
      result.add(item);
    }
    return result;
  }
}
