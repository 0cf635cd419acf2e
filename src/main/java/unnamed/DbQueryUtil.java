package unnamed;

/** Cursor helpers under the name some callers use; see CursorUtil. */
public final class DbQueryUtil extends CursorUtil {}
