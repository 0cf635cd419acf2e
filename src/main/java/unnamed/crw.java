/*
 * Helpers that create lists and maps: x and i give new empty collections, y copies any iterable
 * into a new ArrayList, and B wraps a list in a view that stores no mapped results.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.RandomAccess;

/** List and map helpers (the short name). */
public final class crw {
    private crw() {
    }

    public static <E> ArrayList<E> x() {
        return new ArrayList<>();
    }

    public static <E> ArrayList<E> y(Iterable<? extends E> elements) {
        // It copies element by element because an Iterable has no size, so later changes to the
        // source don't reach this list.
        ArrayList<E> list = new ArrayList<>();
        for (E element : elements) {
            list.add(element);
        }
        return list;
    }

    public static <K, V> HashMap<K, V> i() {
        return new HashMap<>();
    }

    /** A live view of {@code list} with each element passed through {@code function} when read. */
    public static <F, T> List<T> B(List<F> list, Function<? super F, ? extends T> function) {
        return new TransformedList<>(list, function);
    }

    /**
     * It is marked RandomAccess because get forwards by index, so each get costs one source get
     * plus one function call, and reading an index twice calls the function twice.
     */
    private static final class TransformedList<F, T> extends AbstractList<T> implements RandomAccess {
        private final List<F> source;
        private final Function<? super F, ? extends T> function;

        TransformedList(List<F> source, Function<? super F, ? extends T> function) {
            this.source = source;
            this.function = function;
        }

        @Override
        public T get(int index) {
            return function.apply(source.get(index));
        }

        @Override
        public int size() {
            return source.size();
        }
    }
}
