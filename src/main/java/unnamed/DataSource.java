package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A source of paged items. Once invalid (dirty), it loads no more and its observers are told, so
 * whoever pages through it makes a fresh one from its factory.
 */
public abstract class DataSource<K, V> {
    public final AtomicBoolean dirty = new AtomicBoolean(false);
    public final CopyOnWriteArrayList<Runnable> observers = new CopyOnWriteArrayList<>();

    public boolean isInvalid() {
        return dirty.get();
    }

    public void invalidate() {
        if (dirty.compareAndSet(false, true)) {
            for (Runnable observer : observers) {
                observer.run();
            }
        }
    }
}
