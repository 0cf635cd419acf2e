package unnamed;

/** Supplies the filter data items are matched against: the name of the account to show data of. */
public interface FilterSource {
    /** Read on each match, so a change of account takes effect at once. */
    String getFilter();
}
