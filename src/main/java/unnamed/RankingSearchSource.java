/*
 * SearchSource that also ranks ScoredCandidates into Long values and can reset.
 */
package unnamed;

import java.util.List;

public interface RankingSearchSource<T extends QueryParams> extends SearchSource<T> {
    List<Long> rank(List<ScoredCandidate> candidates);

    void reset();
}
