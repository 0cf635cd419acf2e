// Stand-in for ExoPlayer's default track selector parameters builder.
package unnamed;

/** Builds track selection parameters (dif), starting from the defaults. */
public final class dig {
    private int maxVideoBitrate = Integer.MAX_VALUE;

    public final dif a() {
        return new dif(maxVideoBitrate);
    }
}
