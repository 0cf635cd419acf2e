package unnamed;

/** Cursor helpers under the name some DAOs use; see CursorUtil. */
public final class QueryUtil extends CursorUtil {
    public static StringBuilder createStringBuilder() {
        return newStringBuilder();
    }
}
