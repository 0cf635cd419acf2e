/*
 * hasNext computes at most one element per step. In NOT_READY it calls computeNext and caches the
 * result, then moves to READY unless computeNext called endOfData, which sets DONE. From DONE,
 * hasNext stays false. next returns the cached element and goes back to NOT_READY.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator whose subclass only says what comes next, calling endOfData() when nothing does. */
public abstract class AbstractIterator<T> implements Iterator<T> {
    private static final int NOT_READY = 0, READY = 1, DONE = 2;
    private int state = NOT_READY;
    private T next;

    protected abstract T computeNext();

    protected final T endOfData() {
        state = DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        if (state == NOT_READY) {
            next = computeNext();
            if (state != DONE) {
                state = READY;
            }
        }
        return state == READY;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = NOT_READY;
        T result = next;
        // Clearing the cache drops this iterator's reference to the element it returns.
        next = null;
        return result;
    }
}
