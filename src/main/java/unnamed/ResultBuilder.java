package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects the parts of a PeopleResult. A key leaves excluded once it is resolved or given a
 * result.
 */
public final class ResultBuilder {
  private final Map<PersonKey, SessionState2> pendingRequests = new HashMap();
  private final Set<PersonKey> unknownPeople = new HashSet();
  public final Set<PersonKey> excluded = new HashSet();
  public int resultKind;
  public int scope;
  public final ImmutableSet.Builder<PersonKey> ordered = ImmutableSet.builder();

  /** Returns a new {@link PeopleResult} using the contents of this Builder */
  public final PeopleResult build() {
    int resultKind = this.resultKind;
    // resultKind and scope must be set to nonzero before build, or it throws NullPointerException.
    if ((resultKind) == 0) throw null;
    int scope = this.scope;
    if ((scope) == 0) throw null;
    // Each collection is copied, so later builder changes do not reach the returned result.
    ImmutableMap resultsWithoutErrors = ImmutableMap.copyOf(this.pendingRequests);
    ImmutableSet identifiedPersonLs = ImmutableSet.copyOf(this.unknownPeople);
    ImmutableSet notFoundLs = ImmutableSet.copyOf(this.excluded);
    // Callers add to ordered directly. It keeps the first insertion order and drops duplicates.
    ImmutableSet<PersonKey> syncRecords = this.ordered.build();
    return new PeopleResult(
            resultKind,
            scope,
            resultsWithoutErrors,
            identifiedPersonLs,
            notFoundLs,
            syncRecords);
  }

  /** Marks the given {@link PersonKey} as not found by the request using this Builder */
  public final void markResolved(PersonKey key) {
    this.unknownPeople.add(key);
    this.excluded.remove(key);
  }

  /** Marks the given {@link PersonKey PersonKeys} as not found by the request using this Builder */
  public final void markAllResolved(Collection<PersonKey> keys) {
    this.unknownPeople.addAll(keys);
    this.excluded.removeAll(keys);
  }

  /** Sets the given {@link PersonKey} and {@link SessionState2} pair as the result */
  public final void putResult(PersonKey key, SessionState2 value) {
    // A later putResult for the same key replaces the earlier value.
    this.pendingRequests.put(key, value);
    this.excluded.remove(key);
  }
}
