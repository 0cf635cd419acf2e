// Stand-in for ExoPlayer's progressive media source factory.
package unnamed;

/** Makes progressive (single file) media sources. */
public final class dch {
    public final dkp a;
    public final csh b;

    public dch(dkp dataSourceFactory, csh extractorsFactory) {
        a = dataSourceFactory;
        b = extractorsFactory;
    }
}
