package unnamed;

/**
 * What a fetch of people from the server returned: the people found (keys, not yet ranked), the
 * kind of answer (7 a fallback answer), and whether the people should be refreshed.
 */
final class FetchRequestFormatter {
    final int kind;
    final ImmutableList2<PendingResult> keys;
    final boolean refresh;

    FetchRequestFormatter(int kind, ImmutableList2<PendingResult> keys, boolean refresh) {
        this.kind = kind;
        this.keys = keys;
        this.refresh = refresh;
    }
}
