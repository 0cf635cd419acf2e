// Stand-in for ExoPlayer's playback parameters (the speed).
package unnamed;

/** Playback speed, 1.0f being normal. */
public class PlaybackSpeed {
    public final float speed;

    public PlaybackSpeed(float speed) {
        this.speed = speed;
    }
}
