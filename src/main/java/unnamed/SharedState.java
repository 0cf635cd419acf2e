/*
 * Bundles a monitor object, a counter starting at zero and a concurrent string-keyed map, so
 * several threads can share one instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

public final class SharedState {
    public final Object lock = new Object();

    public final AtomicLong counter = new AtomicLong(0);

    public final ConcurrentMap<String, Object> values = new ConcurrentHashMap<>();
}
