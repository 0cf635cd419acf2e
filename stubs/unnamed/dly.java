// Stand-in for ExoPlayer's manifest parser interface.
package unnamed;

/** Parses a streaming manifest; the framework player is handed the manifest uri and reads it itself. */
public interface dly {
}
