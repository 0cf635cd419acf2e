/*
 * Gathers stateless helpers over iterables and maps. Some return lazy views over their inputs,
 * others copy elements out, and one wraps a multimap so that each call runs under a single lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Helpers over iterables, lists and multimaps. */
public final class Iterables {
    private Iterables() {
    }

    /** A view, so the function runs again on each read. */
    public static <F, T> List<T> transform(List<F> list, Mapping<? super F, ? extends T> function) {
        return new ConvertingList<>(list, function);
    }

    /** The first element that passes the test, if any. */
    public static <T> Target<T> tryFind(Iterable<T> iterable, Predicate<? super T> test) {
        // Tests elements in order and stops at the first match, so later elements are never
        // tested; an empty iterable or no match gives AbsentOptional.INSTANCE.
        for (T element : iterable) {
            if (test.test(element)) {
                return AccountModelTarget.of(element);
            }
        }
        return AbsentOptional.INSTANCE;
    }

    /** A view over both, first then second. */
    public static <T> Iterable<T> concat(final Iterable<? extends T> first, final Iterable<? extends T> second) {
        // Each iterator() call starts over from the first iterable, and the second one's iterator
        // is only requested once the first runs out.
        return () -> new Iterator<T>() {
            private Iterator<? extends T> current = first.iterator();
            private boolean onSecond;

            @Override
            public boolean hasNext() {
                // onSecond makes the switch happen once; an empty first iterable switches on the
                // very first call.
                if (!current.hasNext() && !onSecond) {
                    current = second.iterator();
                    onSecond = true;
                }
                return current.hasNext();
            }

            @Override
            public T next() {
                // Calling hasNext first moves on to the second iterable when the first is spent;
                // past both, the second iterator's next decides what happens.
                hasNext();
                return current.next();
            }
        };
    }

    /** The elements in an array, in iteration order. */
    public static Object[] toArray(Iterable<?> iterable) {
        if (iterable instanceof Collection) {
            return ((Collection<?>) iterable).toArray();
        }
        List<Object> elements = new ArrayList<>();
        for (Object element : iterable) {
            elements.add(element);
        }
        return elements.toArray();
    }

    public static <T> boolean addAll(Collection<T> target, Iterator<? extends T> iterator) {
        boolean changed = false;
        while (iterator.hasNext()) {
            // Uses |= rather than ||, so every element is still added after the first change;
            // adding [a, a] to an empty set adds once and returns true.
            changed |= target.add(iterator.next());
        }
        return changed;
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    /** Big enough to take expectedSize entries without rehashing. */
    public static <K, V> HashMap<K, V> newHashMapWithExpectedSize(int expectedSize) {
        // Divides by the HashMap load factor of 0.75: expectedSize 6 gives 6*4/3+1 = 9, while 0, 1
        // and negative sizes fall to the floor of 3.
        return new HashMap<>(Math.max(expectedSize * 4 / 3 + 1, 3));
    }

    /** Every call runs under the returned map's lock; get hands back a copy made under it. */
    public static <K, V> MultiValueMap<K, V> synchronizedMultimap(final MultiMap<K, V> map) {
        return new MultiValueMap<K, V>() {
            @Override
            public synchronized List<V> get(K key) {
                // Copies under the lock, so callers may iterate the result without holding it.
                return new ArrayList<>(map.get(key));
            }

            @Override
            public synchronized boolean put(K key, V value) {
                return map.put(key, value);
            }

            @Override
            public synchronized List<V> removeAll(Object key) {
                return map.removeAll(key);
            }

            @Override
            public synchronized boolean containsKey(Object key) {
                return map.containsKey(key);
            }

            @Override
            public synchronized Set<K> keySet() {
                // Returns a snapshot of the keys taken under the lock, so later puts don't show in
                // it.
                return ImmutableSet.copyOf(map.keySet());
            }

            @Override
            public synchronized Collection<V> values() {
                return map.values();
            }

            @Override
            public synchronized boolean remove(Object key, Object value) {
                return map.remove(key, value);
            }

            @Override
            public synchronized void clear() {
                map.clear();
            }

            @Override
            public synchronized int size() {
                return map.size();
            }
        };
    }
}
