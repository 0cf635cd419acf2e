// Stand-in for ExoPlayer's default DASH chunk source factory.
package unnamed;

/** Another name callers use for DashChunkSourceFactory. */
public final class deh extends DashChunkSourceFactory {
    public deh(DataSourceFactory2 dataSourceFactory) {
        super(dataSourceFactory);
    }
}
