package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.RandomAccess;

/**
 * A list that refuses change: AbstractList's add/set/remove throw UnsupportedOperationException.
 * hzi, CollectionUtils, ImmutableList and ImmutableItemList are other names callers use for it and
 * extend it in that order; every factory hands out ArrayImmutableList, which lies below them all,
 * so callers can hold the result under any of them. The factories keep the callers' spellings.
 */
public abstract class ImmutableList2<E> extends AbstractList<E> implements RandomAccess, ReadOnlyList<E> {
    private static final ArrayImmutableList<Object> EMPTY = new ArrayImmutableList<>(new Object[0]);

    @SuppressWarnings("unchecked")
    public static <E> ArrayImmutableList<E> of() {
        return (ArrayImmutableList<E>) EMPTY;
    }

    public static <E> ArrayImmutableList<E> empty() {
        return of();
    }

    public static <E> ArrayImmutableList<E> emptyList() {
        return of();
    }

    public static <E> ArrayImmutableList<E> c() {
        return of();
    }

    public static <E> ArrayImmutableList<E> of(E element) {
        return new ArrayImmutableList<>(new Object[] {element});
    }

    public static <E> ArrayImmutableList<E> singletonList(E element) {
        return of(element);
    }

    public static <E> ArrayImmutableList<E> k(E element) {
        return of(element);
    }

    @SafeVarargs
    public static <E> ArrayImmutableList<E> of(E... elements) {
        return new ArrayImmutableList<>(elements.clone());
    }

    @SafeVarargs
    public static <E> ArrayImmutableList<E> l(E... elements) {
        return of(elements);
    }

    @SafeVarargs
    public static <E> ArrayImmutableList<E> o(E... elements) {
        return of(elements);
    }

    public static <E> ArrayImmutableList<E> copyOf(E[] elements) {
        return of(elements);
    }

    /** An ArrayImmutableList is returned as it is; anything else is copied. */
    @SuppressWarnings("unchecked")
    public static <E> ArrayImmutableList<E> copyOf(Iterable<? extends E> elements) {
        if (elements instanceof ArrayImmutableList) {
            return (ArrayImmutableList<E>) elements;
        }
        if (elements instanceof Collection) {
            return new ArrayImmutableList<>(((Collection<? extends E>) elements).toArray());
        }
        ArrayList<E> list = new ArrayList<>();
        for (E element : elements) {
            list.add(element);
        }
        return new ArrayImmutableList<>(list.toArray());
    }

    public static <E> ArrayImmutableList<E> q(Iterable<? extends E> elements) {
        return copyOf(elements);
    }

    public static <E> ArrayImmutableList<E> p(Iterable<? extends E> elements) {
        return copyOf(elements);
    }

    /** A copy sorted by the comparator (stable). */
    public static <E> ArrayImmutableList<E> t(Comparator<? super E> comparator, Iterable<? extends E> elements) {
        @SuppressWarnings("unchecked")
        E[] array = (E[]) copyOf(elements).toArray();
        Arrays.sort(array, comparator);
        return new ArrayImmutableList<>(array);
    }

    public static <E> ImmutableList.Builder<E> builder() {
        return new ImmutableList.Builder<>();
    }

    public static <E> ImmutableList.Builder<E> y() {
        return builder();
    }

    public static <E> ImmutableList.Builder<E> z(int expectedSize) {
        return new ImmutableList.Builder<>(expectedSize);
    }

    public static <E> ImmutableList.Builder<E> builderWithCapacity(int expectedSize) {
        return z(expectedSize);
    }
}
