/*
 * Serializes parts as a multipart body. Each part is an opening boundary line with its headers,
 * then its body bytes, then CRLF, and a closing boundary line ends the whole. size() and copyTo()
 * build the same byte pieces in the same order, so the reported length matches what is written.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** A multipart request body: each part's headers and body, between boundary lines. */
public final class MultipartBody extends RequestBody {
    private final MediaType contentType;
    private final String boundary;
    private final List<BodyPart> parts;
    private final List<RequestBody> bodies;

    public MultipartBody(MediaType type, ByteString boundary, List<BodyPart> parts, List<RequestBody> bodies) {
        this.boundary = new String(boundary.toByteArray(), StandardCharsets.UTF_8);
        // The server finds the parts by the boundary given in the content type.
        this.contentType = MediaType.parse(type + "; boundary=" + this.boundary);
        this.parts = parts;
        this.bodies = bodies;
    }

    @Override
    public final MediaType getContentType() {
        return contentType;
    }

    @Override
    public final long size() {
        // Example: boundary "ab" and one part with headers "H" and a 5-byte body. The closing
        // "--ab--\r\n" is 8 bytes and the opening "--ab\r\nH\r\n" is 9, so the size is 8 + 9 + 5 +
        // 2 = 24.
        long size = closing().length;
        for (int i = 0; i < parts.size(); i++) {
            long bodySize = bodies.get(i).size();
            // A single body of unknown (negative) size makes the whole length unknown, reported as
            // -1.
            if (bodySize < 0) {
                return -1;
            }
            size += opening(i).length + bodySize + 2;
        }
        return size;
    }

    @Override
    public final void copyTo(Sink sink) {
        byte[] lineEnd = {'\r', '\n'};
        // Bodies are indexed by the parts' positions, so bodies must hold at least as many entries
        // as parts.
        for (int i = 0; i < parts.size(); i++) {
            sink.write(Streams.wrap(new ByteArrayInputStream(opening(i))));
            bodies.get(i).copyTo(sink);
            sink.write(Streams.wrap(new ByteArrayInputStream(lineEnd)));
        }
        sink.write(Streams.wrap(new ByteArrayInputStream(closing())));
    }

    private byte[] opening(int index) {
        return ("--" + boundary + "\r\n" + parts.get(index).headers + "\r\n").getBytes(StandardCharsets.UTF_8);
    }

    private byte[] closing() {
        return ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    }
}
