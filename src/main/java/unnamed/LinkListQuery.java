/*
 * Converts a cursor over the Links table into Link objects, one per row in cursor order, decoding
 * each link blob through ProtoConverter2.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class LinkListQuery extends CursorListQuery<Link> {
    public LinkListQuery(AppDatabase database, SqlQuery query, String... tables) {
        super(database, query,false, tables);
    }

    @Override
    protected final List<Link> convertRows(Cursor cursor) {
        // Column indices are found by name once, before the row loop, so each row is read by
        // index.
        int linkIndex = QueryUtil.getColumnIndex(cursor, "link");
        int linkNameIndex = QueryUtil.getColumnIndex(cursor, "linkName");
        int parentNameIndex = QueryUtil.getColumnIndex(cursor, "parentName");
        int timestampIndex = QueryUtil.getColumnIndex(cursor, "timestamp");
        List<Link> items = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            byte byteArray[];
            // A NULL link column reaches parseLink as a null array.
            if (cursor.isNull(linkIndex)) {
                byteArray = null;
            } else {
                byteArray = cursor.getBlob(linkIndex);
            }
            Link3 link = ProtoConverter2.parseLink(byteArray);
            String linkName;
            // NULL text columns become Java null rather than being read as strings.
            if (cursor.isNull(linkNameIndex)) {
                linkName = null;
            } else {
                linkName = cursor.getString(linkNameIndex);
            }
            String parentName;
            if (cursor.isNull(parentNameIndex)) {
                parentName = null;
            } else {
                parentName = cursor.getString(parentNameIndex);
            }
            final long timestamp = cursor.getLong(timestampIndex);
            // Rank, note and the cached colour and image URL aren't columns here, so each Link
            // comes back with them null.
            Link item = new Link(link, linkName, parentName, timestamp);
            items.add(item);
        }
        return items;
    }
}
