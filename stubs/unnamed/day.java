// Stand-in for ExoPlayer's default media source factory.
package unnamed;

/** Makes a media source of whatever kind an item needs. */
public final class day implements dbv {
    final dkp dataSourceFactory;
    final csh extractorsFactory;

    public day(dkp dataSourceFactory, csh extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}
