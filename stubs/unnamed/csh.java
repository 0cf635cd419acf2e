// Stand-in for ExoPlayer's default extractors factory.
package unnamed;

/** Picks the container extractors for progressive media; the framework player detects the container itself. */
public final class csh {
}
