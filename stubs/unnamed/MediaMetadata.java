// Stand-in for ExoPlayer's metadata (ID3 frames).
package unnamed;

import java.util.List;

/** The frames of the metadata tags found at the start of a media input. */
final class MediaMetadata {
    /** A frame: its id and raw content. */
    static final class Frame {
        final String id;
        final byte[] data;

        Frame(String id, byte[] data) {
            this.id = id;
            this.data = data;
        }
    }

    final List<Frame> frames;

    MediaMetadata(List<Frame> frames) {
        this.frames = frames;
    }

    int size() {
        return frames.size();
    }
}
