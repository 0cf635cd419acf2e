package unnamed;

/**
 * The cached answer a fetch falls back to: the people it held (not yet ranked), how it came about,
 * and whether they should be refreshed.
 */
final class BaseRepository {
    final ImmutableList2<PendingResult> results;
    final ResultMetadata metadata;
    final boolean refresh;

    BaseRepository(ImmutableList2<PendingResult> results, ResultMetadata metadata, boolean refresh) {
        this.results = results;
        this.metadata = metadata;
        this.refresh = refresh;
    }
}
