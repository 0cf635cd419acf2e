package unnamed;

/** Contains the results of a full call to People lookup */
public final class PeopleResult {
  public final int minResults;
  public final int maxResults;
  public final ImmutableMap<PersonKey, SessionState2> results;
  public final ImmutableSet<PersonKey> found;
  public final ImmutableSet<PersonKey> missing;
  public final ImmutableSet<PersonKey> extra;
  public static ResultBuilder newBuilder() {
    return new ResultBuilder();
  }

  /** Creates a result from specifying all of the fields */
  public PeopleResult(int resultKind, int scope, ImmutableMap<PersonKey, SessionState2> results, ImmutableSet<PersonKey> found, ImmutableSet<PersonKey> missing, ImmutableSet<PersonKey> extra) {
    // resultKind and scope land in minResults and maxResults. ResultBuilder passes unknownPeople
    // as found, excluded as missing and ordered as extra, so argument order matters.
    this.minResults = resultKind;
    this.maxResults = scope;
    this.results = results;
    this.found = found;
    this.missing = missing;
    this.extra = extra;
  }
}
