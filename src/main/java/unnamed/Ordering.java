package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** A Comparator the app's orderings extend. */
public abstract class Ordering<T> implements Comparator<T> {
    /** A sorted copy of the elements; equal elements keep their order. */
    public final <E extends T> List<E> sortedCopy(Iterable<E> elements) {
        List<E> copy = new ArrayList<>();
        for (E element : elements) {
            copy.add(element);
        }
        Collections.sort(copy, this);
        return copy;
    }
}
