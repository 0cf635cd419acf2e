package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Formatter2 {
    /** A design length in device units, as ValueFormatter formats it. */
    public static String formatLength(DeviceUnits units, float value, float scale, boolean withUnit) {
        return ValueFormatter.format(units, value, scale, withUnit);
    }

    /** A plain value (no design scale), e.g. an opacity. */
    public static String format(float value, DeviceUnits units, boolean withUnit) {
        return ValueFormatter.format(units, value, 1f, withUnit);
    }

    public static <T> T getLast(Iterable<T> iterable) {
        return ValueFormatter.getLast(iterable);
    }

    /** The elements that pass, in order. */
    public static <T> Iterable<T> filter(Iterable<T> iterable, Predicate<? super T> predicate) {
        List<T> passed = new ArrayList<>();
        for (T element : iterable) {
            if (predicate.test(element)) {
                passed.add(element);
            }
        }
        return passed;
    }

    /** The first element that passes, if any. */
    public static <T> AccountModelTarget<T> find(Iterable<T> iterable, Predicate<? super T> predicate) {
        for (T element : iterable) {
            if (predicate.test(element)) {
                return AccountModelTarget.of(element);
            }
        }
        return AccountModelTarget.fromNullable(null);
    }

    public static boolean isEmpty(Iterable<?> iterable) {
        return !iterable.iterator().hasNext();
    }

    private Formatter2() {
    }
}
