package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ValueFormatter {
    // At most one decimal, no trailing zero: 48 or 48.5.
    private static final DecimalFormat NUMBER = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * A design length in the chosen device units: the design's pixels divided by its scale (a
     * 144 px layer of a 3x design is 48 dp), with the length unit appended when asked.
     */
    public static String format(DeviceUnits units, float value, float scale, boolean withUnit) {
        String number;
        synchronized (NUMBER) {
            number = NUMBER.format(value / scale);
        }
        return withUnit ? number + units.lengthUnit : number;
    }

    /** The one element; throws when there are none or several. */
    public static <T> T getOnlyElement(Iterable<T> iterable) {
        Iterator<T> iterator = iterable.iterator();
        T only = iterator.next();
        if (iterator.hasNext()) {
            throw new IllegalArgumentException("expected one element but was more: " + iterable);
        }
        return only;
    }

    /** The last element; throws NoSuchElementException when empty. */
    public static <T> T getLast(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
        }
        Iterator<T> iterator = iterable.iterator();
        T last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }

    /** The multimap a GroupingBuilder has collected, as a copy later puts don't change. */
    public static <K, V> GroupedMap<K, V> toGrouped(GroupingBuilder<K, V> builder) {
        ListMultiMap<K, V> grouped = new ListMultiMap<>();
        for (K key : builder.keySet()) {
            for (V value : builder.get(key)) {
                grouped.put(key, value);
            }
        }
        return grouped;
    }

    private ValueFormatter() {
    }
}
