/*
 * Bundles a data source, passed through at.g, with the status source that goes with it.
 */
package unnamed;

public final class LiveDataPair<T, E> {
    public final u<T> data;
    public final u<Resource2<E>> status;

    public LiveDataPair(u<T> dataSource, u<Resource2<E>> statusSource) {
        this.data = at.g(dataSource);
        this.status = statusSource;
    }
}
