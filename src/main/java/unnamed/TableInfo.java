package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/** A table's columns, foreign keys and indices, as declared or as read back with PRAGMAs. */
public final class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static TableInfo read(ady db, String table) {
        return new TableInfo(table, readColumns(db, table), readForeignKeys(db, table), readIndices(db, table));
    }

    private static Map<String, Column> readColumns(ady db, String table) {
        Map<String, Column> columns = new HashMap<>();
        try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)")) {
            int name = c.getColumnIndex("name"), type = c.getColumnIndex("type"), notNull = c.getColumnIndex("notnull");
            int pk = c.getColumnIndex("pk"), dflt = c.getColumnIndex("dflt_value");
            while (c.moveToNext()) {
                String columnName = c.getString(name);
                // Columns are keyed by name; notnull becomes a boolean, and pk keeps SQLite's
                // number, which is 0 for a column outside the primary key.
                columns.put(columnName, new Column(columnName, c.getString(type), c.getInt(notNull) != 0,
                        c.getInt(pk), c.getString(dflt), 2));
            }
        }
        return columns;
    }

    private static Set<ForeignKey> readForeignKeys(ady db, String table) {
        // One row per column of each key; rows of a key share its id and are ordered by seq.
        Map<Integer, TreeMap<Integer, String[]>> keys = new HashMap<>();
        Map<Integer, String[]> heads = new HashMap<>();
        try (Cursor c = db.query("PRAGMA foreign_key_list(`" + table + "`)")) {
            int id = c.getColumnIndex("id"), seq = c.getColumnIndex("seq"), ref = c.getColumnIndex("table");
            int from = c.getColumnIndex("from"), to = c.getColumnIndex("to");
            int onDelete = c.getColumnIndex("on_delete"), onUpdate = c.getColumnIndex("on_update");
            while (c.moveToNext()) {
                int key = c.getInt(id);
                // Every row of a key carries the same referenced table and actions, so overwriting
                // the head on each row still keeps one copy.
                heads.put(key, new String[]{c.getString(ref), c.getString(onDelete), c.getString(onUpdate)});
                // The TreeMap orders a key's columns by seq: rows that arrive as seq 1 then seq 0
                // still give from and to lists in the order seq 0, seq 1.
                keys.computeIfAbsent(key, k -> new TreeMap<>()).put(c.getInt(seq), new String[]{c.getString(from), c.getString(to)});
            }
        }
        Set<ForeignKey> result = new HashSet<>();
        for (Map.Entry<Integer, TreeMap<Integer, String[]>> key : keys.entrySet()) {
            List<String> from = new ArrayList<>(), to = new ArrayList<>();
            for (String[] pair : key.getValue().values()) {
                from.add(pair[0]);
                to.add(pair[1]);
            }
            String[] head = heads.get(key.getKey());
            // from and to are filled in step, so from.get(i) pairs with to.get(i).
            result.add(new ForeignKey(head[0], head[1], head[2], from, to));
        }
        return result;
    }

    private static Set<Index> readIndices(ady db, String table) {
        Set<Index> result = new HashSet<>();
        // Kept indices are collected first, and index_info runs only after the index_list cursor
        // is closed, so two cursors are never open at once.
        List<String[]> found = new ArrayList<>();
        try (Cursor c = db.query("PRAGMA index_list(`" + table + "`)")) {
            int name = c.getColumnIndex("name"), unique = c.getColumnIndex("unique"), origin = c.getColumnIndex("origin");
            while (c.moveToNext()) {
                // Only indices made by CREATE INDEX; those SQLite makes for keys are not declared.
                if ("c".equals(c.getString(origin))) {
                    found.add(new String[]{c.getString(name), c.getString(unique)});
                }
            }
        }
        for (String[] index : found) {
            TreeMap<Integer, String> columns = new TreeMap<>();
            try (Cursor c = db.query("PRAGMA index_info(`" + index[0] + "`)")) {
                int seq = c.getColumnIndex("seqno"), name = c.getColumnIndex("name");
                while (c.moveToNext()) {
                    // seqno orders the index's columns, and the TreeMap returns them in that order
                    // whatever order the rows arrive in.
                    columns.put(c.getInt(seq), c.getString(name));
                }
            }
            // The unique value is compared with the string "1", so any other text counts as not
            // unique.
            result.add(new Index(index[0], "1".equals(index[1]), new ArrayList<>(columns.values())));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo other = (TableInfo) o;
        // Indices count toward equality, so two tables that differ only in one index are not
        // equal.
        return name.equals(other.name) && columns.equals(other.columns)
                && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        // Leaving indices out still gives equal tables equal hashes, because equals also compares
        // the name, columns and foreign keys.
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }
}
