package unnamed;

/** A data source factory under its short name: a makes the source. */
public abstract class aau<K, V> extends DataSourceFactory<K, V> {
    public abstract DataSource a();

    @Override
    public final DataSource create() {
        return a();
    }
}
