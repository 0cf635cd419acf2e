package unnamed;

/** Keeps the values that are not null. */
public enum NullnessPredicate implements Predicate<Object> {
    NOT_NULL;

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}
