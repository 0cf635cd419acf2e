package unnamed;

import java.io.IOException;

/** Opens the data (of type D) an image is decoded from, for one model (of type M). */
public interface arp<M, D> {
    D load(M model) throws IOException;
}
