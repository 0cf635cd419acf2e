/*
 * Each filter or transform call wraps the current source in a new lambda iterable, so steps stack
 * up without reading any element, and elements are pulled one at a time only while something
 * iterates. Every iterator() call starts a fresh iterator over the source, so the chain can be
 * walked again, rerunning its predicates and functions.
 */
package unnamed;

import java.util.Iterator;

/** An iterable with chained, lazy filter and transform steps; toList() copies it out. */
public final class ChainedIterable<E> implements Iterable<E> {
    private final Iterable<E> source;

    private ChainedIterable(Iterable<E> source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    public static <E> ChainedIterable<E> from(Iterable<? extends E> source) {
        // An iterable that is already chained is returned itself rather than wrapped a second
        // time.
        return source instanceof ChainedIterable
                ? (ChainedIterable<E>) source : new ChainedIterable<>((Iterable<E>) source);
    }

    public final ChainedIterable<E> filter(final Predicate<? super E> predicate) {
        return new ChainedIterable<>(() -> new AbstractIterator<E>() {
            private final Iterator<E> iterator = source.iterator();

            @Override
            protected E computeNext() {
                // Skips rejected elements: with the predicate "is even" over 1, 2, 3 it returns 2,
                // then passes over 3 and signals the end.
                while (iterator.hasNext()) {
                    E element = iterator.next();
                    if (predicate.test(element)) {
                        return element;
                    }
                }
                return endOfData();
            }
        });
    }

    public final <T> ChainedIterable<T> transform(final Mapping<? super E, ? extends T> function) {
        return new ChainedIterable<>(() -> new Iterator<T>() {
            private final Iterator<E> iterator = source.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public T next() {
                // The function runs on every read, so walking the chain twice applies it twice.
                return function.apply(iterator.next());
            }
        });
    }

    /** The plain iterable underneath, steps and all. */
    public final Iterable<E> unwrap() {
        return source;
    }

    public final ArrayImmutableList<E> toList() {
        return ImmutableList2.copyOf(source);
    }

    @Override
    public final Iterator<E> iterator() {
        return source.iterator();
    }
}
