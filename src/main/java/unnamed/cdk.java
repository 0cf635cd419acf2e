/*
 * Builds a mapped view over another collection without copying it, so each read calls the function
 * again and sees the source's current contents.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** Collection helpers (the short name). */
public final class cdk {
    private cdk() {
    }

    /** A live view of {@code collection} with each element passed through {@code function}. */
    public static <F, T> Collection<T> q(Collection<F> collection, Function<? super F, ? extends T> function) {
        return new AbstractCollection<T>() {
            @Override
            public Iterator<T> iterator() {
                Iterator<F> source = collection.iterator();
                // This iterator has no remove, so removing through the view throws
                // UnsupportedOperationException.
                return new Iterator<T>() {
                    @Override
                    public boolean hasNext() {
                        return source.hasNext();
                    }

                    @Override
                    public T next() {
                        return function.apply(source.next());
                    }
                };
            }

            @Override
            public int size() {
                // The size comes from the source without calling the function, so an empty source
                // gives zero.
                return collection.size();
            }
        };
    }
}
