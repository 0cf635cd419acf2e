package unnamed;

import java.util.Iterator;

/** An iterator that can't remove: remove always throws. */
public abstract class ifi<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
