// Stand-in for ExoPlayer's ID3 peeker.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Peeks the ID3v2 tags at the start of a media input and collects the frames a filter keeps. */
final class TagPeeker {
    private final byte[] header = new byte[10];

    /** Returns null when the input starts with no tag; a null filter keeps every frame. */
    MediaMetadata peek(MediaInput input, FrameFilter filter) {
        List<MediaMetadata.Frame> frames = null;
        // Several tags may follow one another.
        while (input.peekFully(header, 0, 10)
                && header[0] == 'I' && header[1] == 'D' && header[2] == '3') {
            int version = header[3];
            byte[] body = new byte[syncSafe(header, 6)];
            if (!input.peekFully(body, 0, body.length)) {
                break;
            }
            if (frames == null) {
                frames = new ArrayList<>();
            }
            readFrames(body, version, filter, frames);
        }
        return frames == null ? null : new MediaMetadata(frames);
    }

    /** Frames of versions 3 and 4: a 4-character id, a size, 2 flag bytes, then the content. */
    private static void readFrames(byte[] body, int version, FrameFilter filter,
            List<MediaMetadata.Frame> frames) {
        int position = 0;
        while (position + 10 <= body.length && body[position] != 0) {
            String id = new String(body, position, 4, StandardCharsets.ISO_8859_1);
            // Version 4 stores frame sizes as sync-safe integers, version 3 as plain ones.
            int size = version >= 4 ? syncSafe(body, position + 4)
                    : (body[position + 4] & 0xff) << 24 | (body[position + 5] & 0xff) << 16
                            | (body[position + 6] & 0xff) << 8 | body[position + 7] & 0xff;
            int start = position + 10;
            if (size < 0 || start + size > body.length) {
                return;
            }
            if (filter == null || filter.accept(id)) {
                byte[] data = new byte[size];
                System.arraycopy(body, start, data, 0, size);
                frames.add(new MediaMetadata.Frame(id, data));
            }
            position = start + size;
        }
    }

    /** Four bytes of seven bits each. */
    private static int syncSafe(byte[] bytes, int offset) {
        return (bytes[offset] & 0x7f) << 21 | (bytes[offset + 1] & 0x7f) << 14
                | (bytes[offset + 2] & 0x7f) << 7 | bytes[offset + 3] & 0x7f;
    }
}
