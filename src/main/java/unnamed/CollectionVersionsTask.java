package unnamed;

/**
 * Pages the stored versions of the repository's collection, newest first, and pairs them with the
 * loader's state. The loader is started separately, so no boundary callback is set.
 */
public final class CollectionVersionsTask implements Runnable {
    private final ItemRepository repository;
    private final x<ResourcePair<VersionEntity, EntryListMessage>> target;

    public CollectionVersionsTask(ItemRepository repository, x<ResourcePair<VersionEntity, EntryListMessage>> target) {
        this.repository = repository;
        this.target = target;
    }

    @Override
    public final void run() {
        ItemRepository repository = this.repository;
        DataSourceFactory<Integer, VersionEntity> pages =
            repository.database.queryPage(repository.project.name, repository.fileInfo.name);
        FlutterUrlResolver config = new FlutterUrlResolver();
        config.reset();
        config.limit = 30;
        ObservableData<abi<VersionEntity>> list = new DataSourceBuilder<>(pages, config.build()).build();
        target.g(new ResourcePair<>(list, repository.loader.resultLiveData));
    }
}
