package unnamed;

import java.io.Closeable;

/** Takes the whole of a byte stream, e.g. an upload body being sent. */
public interface Sink {
    void write(Closeable source);
}
