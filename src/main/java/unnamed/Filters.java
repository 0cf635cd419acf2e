package unnamed;

/** The predicates LicenseProtoMapper filters server lists with. */
final class Filters {
    /** A search result that carries a license info (its oneof case 2). */
    static final Predicate<SourceResultItem> hasContent = item -> item.valueCase == 2;

    /** A layout region with a name (its id). */
    static final Predicate<Counter> hasEntries = region -> !region.b.isEmpty();

    private Filters() {
    }
}
