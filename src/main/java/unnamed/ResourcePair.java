/*
 * Pairs a data source of PageTokenSource items with the status source that reports on its loading.
 */
package unnamed;

public final class ResourcePair<T extends PageTokenSource, R> {
    public final u<abi<T>> dataSource;
    public final u<Resource2<R>> statusSource;

    public ResourcePair(u<abi<T>> dataSource, u<Resource2<R>> statusSource) {
        this.dataSource = dataSource;
        this.statusSource = statusSource;
    }
}
