package unnamed;

import java.util.List;

/** Looks up people by their {@link PersonKey PersonKeys}. */
public interface PeopleFetcher {
  /**
   * In PeopleFetcherImpl, config supplies maxAgeMs and refreshAgeMs.
   */
  ListenableFuture<PeopleResult> fetchPeople(ParcelableRef config, List<PersonKey> people);
}
