// Stand-in for ExoPlayer's track group array: the prepared source's tracks.
package unnamed;

import android.media.MediaPlayer;

/** The tracks (video, audio, text) of the prepared source. */
public final class TrackGroups {
    final MediaPlayer.TrackInfo[] tracks;

    TrackGroups(MediaPlayer.TrackInfo[] tracks) {
        this.tracks = tracks;
    }
}
