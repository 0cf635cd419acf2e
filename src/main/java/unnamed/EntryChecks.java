/*
 * Rejects null keys and null values when immutable map entries are made.
 */
package unnamed;

/** Immutable maps hold no null keys or values. */
public final class EntryChecks {
    private EntryChecks() {
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            // A null key is reported first, even when the value is null too.
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
