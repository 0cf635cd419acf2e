/*
 * Matches a DataItem against the filter the source holds, fetching it again on every call.
 */
package unnamed;

public final class FilterMatcher implements Matcher {
   private final FilterSource filter;

   @Override
   public final boolean matches(Object item) {
      FilterSource filter = this.filter;
      return ((DataItem)item).matchesFilter(filter.getFilter());
   }

   public FilterMatcher(FilterSource filter) {
      this.filter = filter;
   }
}
