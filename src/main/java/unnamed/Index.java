/*
 * Holds an index's name, uniqueness and ordered column names, with equality and hashing over all
 * three.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/** An index over columns, in order. */
public final class Index {
    public final String name;
    public final boolean unique;
    public final List<String> columns;

    public Index(String name, boolean unique, List<String> columns) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Index)) {
            return false;
        }
        Index other = (Index) o;
        // Columns compare as lists, so order counts: [a, b] and [b, a] make different indexes.
        return name.equals(other.name) && unique == other.unique && columns.equals(other.columns);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal indexes hash alike.
        return Objects.hash(name, unique, columns);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
    }
}
