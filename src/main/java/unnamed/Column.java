/*
 * Describes one table column and compares columns as SQLite would. Equality uses the name, NOT
 * NULL, primary-key position, default value and the affinity derived from the declared type. It
 * never uses the type text or createdFrom. The affinity is worked out once, in the constructor.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

/**
 * One table column as declared or as read back from SQLite. Types compare by their SQLite
 * affinity; primaryKeyPosition is the place in the PRIMARY KEY clause, 0 outside it.
 */
public final class Column {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;
    private final int affinity;

    public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
        this.affinity = affinityOf(type);
    }

    /** SQLite's rules for a declared type: 1 NUMERIC, 2 TEXT, 3 INTEGER, 4 REAL, 5 BLOB. */
    private static int affinityOf(String type) {
        if (type == null) {
            return 5;
        }
        // Upper-casing with Locale.US keeps the matching independent of the device locale.
        String t = type.toUpperCase(Locale.US);
        // The order of these checks decides overlaps: FLOATING POINT contains INT and so gets 3,
        // not 4.
        if (t.contains("INT")) {
            return 3;
        } else if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
            return 2;
        } else if (t.contains("BLOB")) {
            return 5;
        } else if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) {
            return 4;
        }
        // A type matching none of the substrings, such as DECIMAL(10,2), is NUMERIC.
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Column)) {
            return false;
        }
        Column other = (Column) o;
        // Columns declared INTEGER and BIGINT compare equal, since both have affinity 3.
        return name.equals(other.name) && notNull == other.notNull
                && primaryKeyPosition == other.primaryKeyPosition && affinity == other.affinity
                && Objects.equals(defaultValue, other.defaultValue);
    }

    @Override
    public int hashCode() {
        // Leaves out defaultValue but uses only fields that equals also checks, so equal columns
        // hash alike.
        return Objects.hash(name, notNull, primaryKeyPosition, affinity);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
