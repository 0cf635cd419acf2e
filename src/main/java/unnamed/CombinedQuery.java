/*
 * Pairs a search source with query params whose type matches the source's context type, and gives
 * value equality over both.
 */
package unnamed;

import java.util.Arrays;

public final class CombinedQuery {
    public final SearchSource<?> combinableDao;
    public final QueryParams queryParams;

    public CombinedQuery(SearchSource<?> combinableDao, QueryParams queryParams) {
        // Rejects a null source, null params, or params that are not an instance of
        // getContextType() with IllegalArgumentException, so every instance holds a matching pair.
        if (combinableDao != null 
                && queryParams != null 
                && combinableDao.getContextType().isInstance(queryParams)) {
            this.combinableDao = combinableDao;
            this.queryParams = queryParams;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Requires the exact same class, not just an instance check.
        return this == other || other != null && this.getClass() == other.getClass() 
                && ObjectUtils.equal(this.combinableDao, ((CombinedQuery) other).combinableDao)
                && ObjectUtils.equal(this.queryParams, ((CombinedQuery) other).queryParams);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {combinableDao, queryParams});
    }

    @Override
    public final String toString() {
       DescriptionBuilder local = Descriptions.builderFor(this);
       local.add("combinableDao", combinableDao);
       local.add("queryParams", queryParams); 
       return local.toString();
    }
}
