package unnamed;

/** Makes a new data source over the same query each time the previous one is invalidated. */
public abstract class DataSourceFactory<K, V> {
    public abstract DataSource create();
}
