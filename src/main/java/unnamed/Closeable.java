package unnamed;

import java.io.IOException;

/** A readable run of bytes that is closed after use, e.g. a part of an upload body. */
public interface Closeable extends java.io.Closeable {
    /** Reads into the buffer and returns the count, or -1 at the end. */
    int read(byte[] buffer) throws IOException;
}
