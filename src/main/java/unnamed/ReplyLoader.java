/*
 * Fills, in place, the reply lists of a map keyed by comment name. It runs one IN query over the
 * Replies table for each batch of at most 999 keys. The caller supplies the lists, and each row is
 * appended to the list matching its commentName. database must be set, by the one-argument
 * constructor or directly, before loading.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Loads the replies belonging to a set of comments.
 */
public final class ReplyLoader {

  public AppDatabase database;

  public ReplyLoader() {}

  public ReplyLoader(AppDatabase database) {
    this.database = database;
  }

  public final void loadReplies(final HashMap<String, ArrayList<CommentRecord>> relationMap) {
    final Set<String> keySet = relationMap.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    // Maps with more than 999 keys, SQLite's long-standing default bound-parameter limit, are
    // split: 2500 keys run as batches of 999, 999 and 502. The sub-maps hold the caller's own
    // lists, so the recursive calls fill those lists.
    if (relationMap.size() > 999) {
      HashMap<String, ArrayList<CommentRecord>> originalMap = relationMap;
      HashMap<String, ArrayList<CommentRecord>> newMap = new HashMap<>(999);
      int retrieveCount = 0;
      for (String key : keySet) {
        newMap.put(key, originalMap.get(key));
        ++retrieveCount;
        if (retrieveCount == 999) {
          loadReplies(newMap);
          newMap = new HashMap<>(999);
          retrieveCount = 0;
        }
      }
      if (retrieveCount > 0) {
        loadReplies(newMap);
      }
      return;
    }
    final StringBuilder stringBuilder = CursorUtil.newStringBuilder();
    stringBuilder.append("SELECT `creationTimeSeconds`,`timestamp`,`replyName`,`commentName`,`reply` FROM `Replies` WHERE `commentName` IN (");
    final int parameterCount = keySet.size();
    CursorUtil.appendPlaceholders(stringBuilder, parameterCount);
    stringBuilder.append(")");
    final SqlQuery statement = SqlQuery.acquire(stringBuilder.toString(), parameterCount);
    int stringBindingIndex = 1;
    for (String key : keySet) {
      // A null key binds NULL, which an IN comparison never matches.
      if (key == null) {
        statement.bindNull(stringBindingIndex);
      }
      else {
        statement.bindString(stringBindingIndex, key);
      }
      ++stringBindingIndex;
    }
    final Cursor cursor = CursorUtil.query(this.database, statement, false, null);
    try {
      final int joinColumnIndex = CursorUtil.getColumnIndex(cursor, "commentName");
      // Without a commentName column no row can be matched, so the method returns with the lists
      // unchanged. The finally block still closes the cursor.
      if (joinColumnIndex == -1) {
        return;
      }
      final int creationTimeSecondsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "creationTimeSeconds");
      final int timestampIdx = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
      final int replyNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "replyName");
      final int commentNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "commentName");
      final int replyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
      while (cursor.moveToNext()) {
        if (!cursor.isNull(joinColumnIndex)) {
          // Rows with a null commentName, or with a name missing from this map, are skipped.
          final ArrayList<CommentRecord> holder = relationMap.get(cursor.getString(joinColumnIndex));
          if (holder != null) {
            final CommentRecord record = new CommentRecord(
              ProtoConverter2.parseReply(cursor.isNull(replyIdx) ? null : cursor.getBlob(replyIdx)),
              cursor.isNull(replyNameIdx) ? null : cursor.getString(replyNameIdx),
              cursor.isNull(commentNameIdx) ? null : cursor.getString(commentNameIdx),
              cursor.getLong(creationTimeSecondsIdx)
            );
            // timestamp is not a constructor argument, so it is set after the record is built.
            record.timestamp = cursor.getLong(timestampIdx);
            holder.add(record);
          }
        }
      }
    } finally {
      cursor.close();
    }
  }
}
