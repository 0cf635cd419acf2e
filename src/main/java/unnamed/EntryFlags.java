package unnamed;

/** Whether the file pager follows the view model's entries. */
public final class EntryFlags {
    public static boolean isEnabled() {
        return true;
    }

    private EntryFlags() {
    }
}
