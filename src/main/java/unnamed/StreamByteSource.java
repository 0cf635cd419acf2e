/*
 * Serves an InputStream as a byte source with a fixed content type. size reports
 * stream.available(), which is only an estimate, and returns 0 when it throws. copyTo wraps the
 * stream, writes it to the sink and closes the wrapper quietly, even if writing throws.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamByteSource extends ByteSource {
  final MediaType source;
  final InputStream stream;

  public StreamByteSource(MediaType source, InputStream stream) {
    this.source = source;
    this.stream = stream;
  }

  @Override public final long size() {
    try {
      return stream.available();
    } catch (IOException e) {
      return 0;
    }
  }

  @Override public final void copyTo(Sink sink) {
    Closeable source = null;
    try {
      source = Streams.wrap(stream);
      sink.write(source);
    } finally {
      ProjectApiClient.closeQuietly(source);
    }
  }

  @Override public final MediaType getContentType() {
    return source;
  }
}
