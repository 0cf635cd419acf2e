package unnamed;

/**
 * A filter is used to define a constraint on a resource type.
 *
 * @param <T> The resource type to apply the filter on.
 */
public interface Filter2<T> {
    /** Converts the filter into a format suitable for a query. */
    String toQuery();
}
