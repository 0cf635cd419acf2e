// Stand-in for ExoPlayer's adaptive track selection factory.
package unnamed;

/** Makes adaptive track selections; the framework player adapts by itself, so it only marks the choice. */
public final class dqm {
}
