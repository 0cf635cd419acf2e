/*
 * Runs on the database's executor after a comments fetch and brings the local Comments and Replies
 * tables in line with what was fetched. First, inside one transaction, it reads every stored
 * comment for the loader's fileName, diffs it against the fetched comment list, and applies the
 * deletions, insertions and updates. Then, for each comment name that has fetched replies, it does
 * the same against the Replies table in a transaction of its own. Both syncs follow the same read,
 * diff, write and commit order. The change counts only feed the formatted summary strings at the
 * end.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class CommentReplyUpdater implements Runnable {
    private final CommentsLoader commentsLoader;
    /**
     * Fetched Comment entities for the file, one per comment, as built in
     * CommentsFetchObserver.onComplete.
     */
    private final List files;
    /**
     * Fetched CommentRecord replies keyed by comment name. Only names with at least one non-null
     * reply are keys.
     */
    private final MutableMultiMap repliesByComment;

    public CommentReplyUpdater(CommentsLoader commentsLoader, List list, MutableMultiMap mutableMultiMap) {
        this.commentsLoader = commentsLoader;
        this.files = list;
        this.repliesByComment = mutableMultiMap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int insert;
        CommentsLoader commentsLoader = this.commentsLoader;
        List list = this.files;
        MutableMultiMap mutableMultiMap = this.repliesByComment;
        // The comment DAO comes from getReplyDao. Its database handle opens the transaction that
        // wraps both the read and the writes, so the diff is applied against exactly the rows just
        // read.
        CommentDaoBase replyDao = commentsLoader.galleryDatabase.getReplyDao();
        String str = commentsLoader.fileName;
        CommentDaoImpl commentDao_Impl = (CommentDaoImpl) replyDao;
        commentDao_Impl.database.beginTransaction();
        try {
            // With a null fileName the query binds SQL NULL, and "fileName = NULL" never matches
            // in SQL. The fetched comments are then diffed against an empty stored list.
            SqlQuery acquire = SqlQuery.acquire("SELECT * FROM Comments WHERE fileName=?", 1);
            if (str == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, str);
            }
            commentDao_Impl.database.assertNotSuspendingTransaction();
            Cursor query = DbQueryUtil.query(commentDao_Impl.database, acquire, false, null);
            List arrayList;
            try {
                // Column indexes are looked up once by name before the loop, so each row is read
                // by index.
                int columnIndexOrThrow = DbQueryUtil.getColumnIndexOrThrow(query, "creationTimeSeconds");
                int columnIndexOrThrow2 = DbQueryUtil.getColumnIndexOrThrow(query, "timestamp");
                int columnIndexOrThrow3 = DbQueryUtil.getColumnIndexOrThrow(query, "commentName");
                int columnIndexOrThrow4 = DbQueryUtil.getColumnIndexOrThrow(query, "fileName");
                int columnIndexOrThrow5 = DbQueryUtil.getColumnIndexOrThrow(query, "comment");
                int columnIndexOrThrow6 = DbQueryUtil.getColumnIndexOrThrow(query, "isResolved");
                // Sized to the cursor's row count.
                arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    long j = query.getLong(columnIndexOrThrow);
                    // Text and blob columns are checked with isNull first. creationTimeSeconds and
                    // timestamp are read directly, and any nonzero isResolved becomes true.
                    String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                    String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                    Sheet parseComment = ProtoConverter2.parseComment(query.isNull(columnIndexOrThrow5) ? null : query.getBlob(columnIndexOrThrow5));
                    boolean z = query.getInt(columnIndexOrThrow6) != 0;
                    CommentBase comment = new Comment(parseComment, string, string2, j, z);
                    // timestamp is not a constructor argument, so it is set on the built object.
                    comment.timestamp = query.getLong(columnIndexOrThrow2);
                    arrayList.add(comment);
                }
            } finally {
                // The cursor is closed and the query released even when parsing a row throws, and
                // always before the diff is applied.
                query.close();
                acquire.release();
            }
            // Apply the diff's deletions, insertions and updates; the count sums all of them.
            Quad diff = ActivityUtils.diff(arrayList, list, EntityMatchers.COMMENTS);
            Object second = diff.second;
            // A null or empty list skips its DAO call. Example: if delete reports 2, insert
            // returns 3 rows and update reports 1, insert ends at 2 + 3 + 1 = 6.
            if (second != null && !((List) second).isEmpty()) {
                insert = replyDao.delete((List) diff.second);
            } else {
                insert = 0;
            }
            Object first = diff.first;
            if (first != null && !((List) first).isEmpty()) {
                insert += replyDao.insert((List) diff.first).size();
            }
            Object third = diff.third;
            if (third != null && !((List) third).isEmpty()) {
                insert += replyDao.update((List) diff.third);
            }
            // The transaction is marked successful only after all three writes. If any of them
            // throws, endTransaction in the finally block rolls back the reads' whole batch of
            // changes.
            commentDao_Impl.database.setTransactionSuccessful();
        } finally {
            commentDao_Impl.database.endTransaction();
        }
        // Running total of reply changes across all comments.
        int i2 = 0;
        // Each comment's replies get a separate transaction. If one throws, the loop stops there,
        // while the comment transaction and earlier reply transactions stay committed.
        for (String str3 : (Set<String>) mutableMultiMap.keySet()) {
            // getInspectLayerDao supplies the DAO used for the Replies table.
            ReplyDaoBase inspectLayerDao = commentsLoader.galleryDatabase.getInspectLayerDao();
            List list2 = mutableMultiMap.get(str3);
            ReplyDaoImpl replyDao_Impl = (ReplyDaoImpl) inspectLayerDao;
            replyDao_Impl.database.beginTransaction();
            int size;
            try {
                // A null comment name binds NULL and therefore reads no stored replies.
                SqlQuery acquire2 = SqlQuery.acquire("SELECT * FROM Replies WHERE commentName=?", 1);
                if (str3 == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, str3);
                }
                replyDao_Impl.database.assertNotSuspendingTransaction();
                Cursor query2 = DbQueryUtil.query(replyDao_Impl.database, acquire2, false, null);
                List arrayList2;
                try {
                    int columnIndexOrThrow7 = DbQueryUtil.getColumnIndexOrThrow(query2, "creationTimeSeconds");
                    int columnIndexOrThrow8 = DbQueryUtil.getColumnIndexOrThrow(query2, "timestamp");
                    int columnIndexOrThrow9 = DbQueryUtil.getColumnIndexOrThrow(query2, "replyName");
                    int columnIndexOrThrow10 = DbQueryUtil.getColumnIndexOrThrow(query2, "commentName");
                    int columnIndexOrThrow11 = DbQueryUtil.getColumnIndexOrThrow(query2, "reply");
                    arrayList2 = new ArrayList<>(query2.getCount());
                    while (query2.moveToNext()) {
                        long j2 = query2.getLong(columnIndexOrThrow7);
                        String string3 = query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9);
                        String string4 = query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10);
                        Connection parseReply = ProtoConverter2.parseReply(query2.isNull(columnIndexOrThrow11) ? null : query2.getBlob(columnIndexOrThrow11));
                        CommentBase commentRecord = new CommentRecord(parseReply, string3, string4, j2);
                        commentRecord.timestamp = query2.getLong(columnIndexOrThrow8);
                        arrayList2.add(commentRecord);
                    }
                } finally {
                    query2.close();
                    acquire2.release();
                }
                // The stored replies of a comment that has no key in the multimap are never read
                // or changed here.
                Quad diff2 = ActivityUtils.diff(arrayList2, list2, EntityMatchers.REPLIES);
                Object second2 = diff2.second;
                if (second2 != null && !((List) second2).isEmpty()) {
                    size = inspectLayerDao.delete((List) diff2.second);
                } else {
                    size = 0;
                }
                Object first2 = diff2.first;
                if (first2 != null && !((List) first2).isEmpty()) {
                    size += inspectLayerDao.insert((List) diff2.first).size();
                }
                Object third2 = diff2.third;
                if (third2 != null && !((List) third2).isEmpty()) {
                    size += inspectLayerDao.update((List) diff2.third);
                }
                replyDao_Impl.database.setTransactionSuccessful();
            } finally {
                replyDao_Impl.database.endTransaction();
            }
            // size holds this comment's deletes, inserts and updates, computed the same way as the
            // comment count.
            i2 += size;
        }
        String.format(Locale.ENGLISH, "%d comments updated for file %s", Integer.valueOf(insert), commentsLoader.fileName);
        String.format(Locale.ENGLISH, "%d replies updated for file %s", Integer.valueOf(i2), commentsLoader.fileName);
    }
}
