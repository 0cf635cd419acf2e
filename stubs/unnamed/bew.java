// Stand-in for ExoPlayer's device info: the stream's volume range.
package unnamed;

/** The device's volume range for the player's stream. */
public final class bew {
    public final int a;
    public final int b;

    bew(int minVolume, int maxVolume) {
        a = minVolume;
        b = maxVolume;
    }
}
