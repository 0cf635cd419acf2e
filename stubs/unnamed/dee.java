// Stand-in for ExoPlayer's DASH media source.
package unnamed;

/** A DASH media source: the manifest at the item's uri, fetched with the manifest factory's headers. */
public final class dee extends dbn {
    final dly manifestParser;
    final DashChunkSourceFactory chunkSourceFactory;
    final dtg loadErrorPolicy;
    final long fallbackTargetLiveOffsetMs;

    public dee(cmk mediaItem, DataSourceFactory2 manifestDataSourceFactory, dly manifestParser,
            DashChunkSourceFactory chunkSourceFactory, ikw drm, dtg loadErrorPolicy,
            long fallbackTargetLiveOffsetMs, Object unusedManifest, Object unusedHandler) {
        super(mediaItem, manifestDataSourceFactory);
        this.manifestParser = manifestParser;
        this.chunkSourceFactory = chunkSourceFactory;
        this.loadErrorPolicy = loadErrorPolicy;
        this.fallbackTargetLiveOffsetMs = fallbackTargetLiveOffsetMs;
    }
}
