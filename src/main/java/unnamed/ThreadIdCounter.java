/*
 * Holds the shared counter, starting at 0, that ThreadIdLocal uses for each thread's first id.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

final class ThreadIdCounter {
    public static final AtomicInteger NEXT_ID;

    static {
        NEXT_ID = new AtomicInteger(0);
        new ThreadIdLocal();
    }
}
