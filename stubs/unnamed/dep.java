// Stand-in for ExoPlayer's DASH manifest.
package unnamed;

/** A DASH manifest. */
public final class dep {
}
