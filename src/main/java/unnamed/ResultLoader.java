package unnamed;

import java.util.List;

/** Fills ranked results in from the cache for a query; stops early once the queue is cancelled. */
public interface ResultLoader {
    void load(List<RankedResult> results, RequestQueue queue, String query, boolean allowEmpty);
}
