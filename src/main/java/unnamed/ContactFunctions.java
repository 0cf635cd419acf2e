package unnamed;

/** Filters over found people. */
final class ContactFunctions {
    static final Predicate<PendingResult> validResultFilter = PendingResult::isValid;

    /** A result the cache can be asked about: one of its fields has a key. */
    static final Predicate<RankedResult> keyFunction = result -> {
        for (ResultItem field : result.getFields()) {
            if (field.key != null && !field.key.isEmpty()) {
                return true;
            }
        }
        return false;
    };

    private ContactFunctions() {
    }
}
