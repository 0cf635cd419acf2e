/*
 * Checks whether the cached links for parentName are fresh and calls fetch when they are not.
 * Freshness is judged by the oldest stored row.
 */
package unnamed;

import android.database.Cursor;

public final class LinksRefreshTask implements Runnable {
    private final LinksLoader owner;

    public LinksRefreshTask(LinksLoader linksLoader) {
        this.owner = linksLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Link link;
        LinkDao collaboratorDao = this.owner.galleryDatabase.getCollaboratorDao();
        String str = this.owner.parentName;
        // Ascending timestamp with LIMIT 1 returns the oldest link.
        SqlQuery acquire = SqlQuery.acquire("SELECT * FROM Links WHERE parentName=? ORDER BY timestamp ASC LIMIT 1", 1);
        // A null parentName binds NULL, matches no row, and so always leads to a fetch.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        LinkDaoImpl linkDao_Impl = (LinkDaoImpl) collaboratorDao;
        linkDao_Impl.database.assertNotSuspendingTransaction();
        Cursor query = DbQueryUtil.query(linkDao_Impl.database, acquire, false, null);
        try {
            int columnIndexOrThrow = DbQueryUtil.getColumnIndexOrThrow(query, "link");
            int columnIndexOrThrow2 = DbQueryUtil.getColumnIndexOrThrow(query, "linkName");
            int columnIndexOrThrow3 = DbQueryUtil.getColumnIndexOrThrow(query, "parentName");
            int columnIndexOrThrow4 = DbQueryUtil.getColumnIndexOrThrow(query, "timestamp");
            if (query.moveToFirst()) {
                Link3 parseLink = ProtoConverter2.parseLink(query.isNull(columnIndexOrThrow) ? null : query.getBlob(columnIndexOrThrow));
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                long j = query.getLong(columnIndexOrThrow4);
                link = new Link(parseLink, string, string2, j);
            } else {
                link = null;
            }
        } finally {
            query.close();
            acquire.release();
        }
        // Fetches when nothing is cached or the oldest link is older than SHORT_AGE_MS. A link
        // exactly SHORT_AGE_MS old is kept. Unlike FileRefreshTask, there is no max-age tier.
        if (link == null || link.timestamp + CacheDurations.SHORT_AGE_MS < System.currentTimeMillis()) {
            this.owner.fetch();
        }
    }
}
