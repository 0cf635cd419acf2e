package unnamed;

/**
 * Makes live data of paged lists over a data source factory: a list is made while the live data
 * is observed, and made afresh from a new source each time the source turns invalid.
 */
public final class DataSourceBuilder<K, V> {
    private final DataSourceFactory<K, V> factory;
    private final TaskDispatcher config;
    /** Told when the lists reach the end of what the source holds; may stay null. */
    public TaskScheduler listener;

    public DataSourceBuilder(DataSourceFactory<K, V> factory, TaskDispatcher config) {
        this.factory = factory;
        this.config = config;
    }

    @SuppressWarnings("unchecked")
    public final ObservableData<abi<V>> build() {
        Pipeline<abi<V>> pipeline = new Pipeline<>(AppSchedulers.io(), factory, config, AppSchedulers.mainThread(),
                AppSchedulers.io(), listener, null, null, null);
        return (ObservableData<abi<V>>) pipeline.liveData;
    }
}
