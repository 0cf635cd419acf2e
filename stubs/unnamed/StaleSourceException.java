// Stand-in for ExoPlayer's behind-live-window exception.
package unnamed;

import java.io.IOException;

/** The source moved on past the position being played, so the player must be built again. */
final class StaleSourceException extends IOException {
}
