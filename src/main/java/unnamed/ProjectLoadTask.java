/*
 * Builds a paged list of the links under the request's path and publishes it, paired with the
 * loader's links channel. The steps match FileStore.createResult for files, but with a paging
 * limit of 30.
 */
package unnamed;

public final class ProjectLoadTask implements Runnable {
    private final LoadRequest request;
    private final MutableData resultSource;

    @Override
    public final void run() {
        LoadRequest request = this.request;
        ObservableData resultSource = this.resultSource;
        DataSourceFactory getPageLayout =
            request.database.getLinksByParent(request.path);
        LinksLoader repo = request.repository;
        FlutterUrlResolver configBuilder = new FlutterUrlResolver();
        configBuilder.reset();
        configBuilder.limit = 30;
        TaskDispatcher taskDispatcher = configBuilder.build();
        ObservableValue publishSubject = repo.links;
        TagDataSource dataSourceWrapper =
            new TagDataSource<>(repo);
        DataSourceBuilder dataSourceFactoryBuilder =
            new DataSourceBuilder<>(getPageLayout, taskDispatcher);
        // With TagDataSource over the loader, reaching the end of the stored links can trigger a
        // fetch of the next page by token.
        dataSourceFactoryBuilder.listener = dataSourceWrapper;
        ObservableData build = dataSourceFactoryBuilder.build();
        resultSource.publish(
            new ResourcePair<>(build,
                publishSubject));
    }

    public ProjectLoadTask(LoadRequest loadRequest, MutableData liveData) {
        this.request = loadRequest;
        this.resultSource = liveData;
    }
}
