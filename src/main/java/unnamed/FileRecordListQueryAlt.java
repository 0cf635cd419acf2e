/*
 * Maps a Files query result to FileRecord objects, handling columns the same way
 * FileRecordListQuery does. RankFileFactory builds this class, and DisplayNameFileFactory builds
 * the other. Text columns and the file blob become null on SQL NULL, and rank and timestamp are
 * read without a null check. nextPageToken, timestamp and pendingDeletion are assigned after the
 * record is built.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class FileRecordListQueryAlt extends abp {

  public FileRecordListQueryAlt(AppDatabase db, az query, String... inputTables) {
    super(db, query, false, inputTables);
  }

  @Override
  protected final List<FileRecord> d(Cursor cursor) {
    // Each column's position is looked up once here and reused on every pass through the loop.
    final int _cursorIndexOfFileName = gq.m(cursor, "fileName");
    final int _cursorIndexOfVersionField = gq.m(cursor, "versionName");
    final int _cursorIndexOfDisplayName = gq.m(cursor, "displayName");
    final int _cursorIndexOfRank = gq.m(cursor, "rank");
    final int _cursorIndexOfFile = gq.m(cursor, "file");
    final int _cursorIndexOfMimeType = gq.m(cursor, "mimeType");
    final int _cursorIndexOfNextPageToken = gq.m(cursor, "nextPageToken");
    final int _cursorIndexOfTimestamp = gq.m(cursor, "timestamp");
    final int _cursorIndexOfPendingDeletion = gq.m(cursor, "pendingDeletion");
    // The initial capacity equals the row count, which avoids resizing as records are appended.
    final List<FileRecord> _result = new ArrayList<>(cursor.getCount());
    // Iterates from wherever the cursor currently sits, so rows before that position are not read.
    while (cursor.moveToNext()) {
      final FileRecord _item;
      final String _tmpFileName;
      if (cursor.isNull(_cursorIndexOfFileName)) {
        _tmpFileName = null;
      } else {
        _tmpFileName = cursor.getString(_cursorIndexOfFileName);
      }
      final String _tmpVersionField;
      if (cursor.isNull(_cursorIndexOfVersionField)) {
        _tmpVersionField = null;
      } else {
        _tmpVersionField = cursor.getString(_cursorIndexOfVersionField);
      }
      final String _tmpDisplayName;
      if (cursor.isNull(_cursorIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
      }
      final int _tmpRank;
      _tmpRank = cursor.getInt(_cursorIndexOfRank);
      final EntryMessage _tmpFile;
      final byte[] _tmpFileBytes;
      if (cursor.isNull(_cursorIndexOfFile)) {
        _tmpFileBytes = null;
      } else {
        _tmpFileBytes = cursor.getBlob(_cursorIndexOfFile);
      }
      // A NULL blob still reaches parseFile, as a null array.
      _tmpFile = ProtoConverter2.parseFile(_tmpFileBytes);
      final String _tmpMimeType;
      if (cursor.isNull(_cursorIndexOfMimeType)) {
        _tmpMimeType = null;
      } else {
        _tmpMimeType = cursor.getString(_cursorIndexOfMimeType);
      }
      // Only six values go through the constructor; the three mutable fields are filled in next.
      _item = new FileRecord(_tmpFile, _tmpMimeType, _tmpFileName, _tmpVersionField,
          _tmpDisplayName,
          _tmpRank);
      final String _tmpNextPageToken;
      if (cursor.isNull(_cursorIndexOfNextPageToken)) {
        _tmpNextPageToken = null;
      } else {
        _tmpNextPageToken = cursor.getString(_cursorIndexOfNextPageToken);
      }
      _item.nextPageToken = _tmpNextPageToken;
      final long _tmpTimestamp;
      _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
      _item.timestamp = _tmpTimestamp;
      final boolean _tmpPendingDeletion;
      final int _tmpPendingDeletionValue;
      _tmpPendingDeletionValue = cursor.getInt(_cursorIndexOfPendingDeletion);
      // Stored as an integer: 0 reads as false and any other value as true.
      _tmpPendingDeletion = _tmpPendingDeletionValue != 0;
      _item.pendingDeletion = _tmpPendingDeletion;
      _result.add(_item);
    }
    return _result;
  }
}
