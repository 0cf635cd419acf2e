/*
 * Wraps an iterable so each iterator it hands out stops after limit elements or when the source
 * runs out, whichever comes first.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The first limit elements of an iterable, read through as they are asked for. */
public final class LimitedIterable<E> implements Iterable<E> {
    private final Iterable<E> source;
    private final int limit;

    public LimitedIterable(Iterable<E> source, int limit) {
        this.source = source;
        this.limit = limit;
    }

    @Override
    public final Iterator<E> iterator() {
        final Iterator<E> iterator = source.iterator();
        return new Iterator<E>() {
            private int count;

            @Override
            public boolean hasNext() {
                // Each iterator keeps its own count; a limit of zero or below makes it empty from
                // the start.
                return count < limit && iterator.hasNext();
            }

            @Override
            public E next() {
                // Checking first means the source is not advanced past the limit: with limit 2, a
                // third next throws without reading element three.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                count++;
                return iterator.next();
            }
        };
    }
}
