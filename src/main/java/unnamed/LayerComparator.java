package unnamed;

/** Small field mappings used with ListMapper. */
public final class LayerComparator {
    /** A version row's own entity, which CommentFlagUpdater writes back. */
    public static final Mapping<VersionWithFiles, VersionEntity> TO_VERSION = row -> row.version;

    /** A flow page's name (its first text field, which Flow compares too), as an entry point names it. */
    public static final Mapping<Document, String> NAME_MAPPER = page -> page.title;

    private LayerComparator() {
    }
}
