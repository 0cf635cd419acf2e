// Stand-in for ExoPlayer's DASH chunk source factory.
package unnamed;

/** Makes the chunk sources of a DASH stream, reading through its data source factory. */
public class DashChunkSourceFactory {
    final DataSourceFactory2 dataSourceFactory;

    public DashChunkSourceFactory(DataSourceFactory2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
