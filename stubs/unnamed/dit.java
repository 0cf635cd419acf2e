// Stand-in for ExoPlayer's track selector invalidation listener interface.
package unnamed;

/** Told when the track selector's choice no longer holds, e.g. after new parameters. */
public interface dit {
}
