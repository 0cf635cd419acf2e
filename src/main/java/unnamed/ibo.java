/*
 * Neither helper copies: each moves the source forward only as its own result is read.
 */
package unnamed;

import java.util.Iterator;

/** Lazy views of iterators: c keeps the elements a test accepts, d maps each element. */
public final class ibo {
    private ibo() {
    }

    public static <T> ifi<T> c(Iterator<T> source, hvn<? super T> test) {
        // The look-ahead happens here, so hasNext may pull several source elements before it finds
        // one the test accepts.
        AbstractIterator<T> filtered = new AbstractIterator<T>() {
            @Override
            protected T computeNext() {
                while (source.hasNext()) {
                    T element = source.next();
                    if (test.a(element)) {
                        return element;
                    }
                }
                return endOfData();
            }
        };
        // It is wrapped as an ifi so it can't remove, because after look-ahead the source's
        // current element may not be the one returned.
        return new ifi<T>() {
            @Override
            public boolean hasNext() {
                return filtered.hasNext();
            }

            @Override
            public T next() {
                return filtered.next();
            }
        };
    }

    public static <F, T> Iterator<T> d(Iterator<F> source, hvb<? super F, ? extends T> function) {
        return new Iterator<T>() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public T next() {
                return function.apply(source.next());
            }

            // Removal passes to the source, which removes the element last read, because mapping
            // keeps positions one to one.
            @Override
            public void remove() {
                source.remove();
            }
        };
    }
}
