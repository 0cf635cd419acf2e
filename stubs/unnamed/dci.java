// Stand-in for ExoPlayer's progressive media source.
package unnamed;

/** A progressive media source: the file at the item's uri. */
public final class dci extends dbn {
    public dci(cmk mediaItem, dkp dataSourceFactory, csh extractorsFactory, ikw drm) {
        super(mediaItem, dataSourceFactory);
    }
}
