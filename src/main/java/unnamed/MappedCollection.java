/*
 * Wraps a source collection so that each element is passed through the function as it is read.
 * Nothing is copied, so later changes to the source show up here, and size and removal go straight
 * to the source.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** A live view of a collection with a function applied to each element as it is read. */
final class MappedCollection<F, T> extends AbstractCollection<T> {
    private final Collection<F> source;
    private final Mapper<? super F, T> function;

    MappedCollection(Collection<F> source, Mapper<? super F, T> function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public Iterator<T> iterator() {
        Iterator<F> it = source.iterator();
        return new Iterator<T>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public T next() {
                // The function runs again on every read, so two passes over the collection call it
                // twice per element.
                return function.apply(it.next());
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }

    @Override
    public int size() {
        return source.size();
    }
}
