// Stand-in for ExoPlayer's default HTTP data source factory.
package unnamed;

/** The HTTP data source factory with a user agent; the bandwidth meter hears its transfers. */
public final class dld extends dlh {
    final dky bandwidthMeter;

    public dld(String userAgent, dky bandwidthMeter) {
        super(userAgent);
        this.bandwidthMeter = bandwidthMeter;
    }
}
