// Stand-in for ExoPlayer's playback parameters, under the name the controls use.
package unnamed;

/** Another name callers use for PlaybackSpeed. */
public final class cmz extends PlaybackSpeed {
    public cmz(float speed) {
        super(speed);
    }
}
