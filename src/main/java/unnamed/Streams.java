package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Adapts java.io streams to the Closeable sources that request bodies hand to a Sink. */
public final class Streams {
    private Streams() {
    }

    public static Closeable wrap(final InputStream in) {
        return new Closeable() {
            @Override
            public int read(byte[] buffer) throws IOException {
                return in.read(buffer);
            }

            @Override
            public void close() throws IOException {
                in.close();
            }
        };
    }
}
