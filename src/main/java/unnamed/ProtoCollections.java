package unnamed;

import java.util.List;

/** Appends values to a message's repeated field; a null value fails before it is stored. */
final class ProtoCollections {
    private ProtoCollections() {
    }

    static <T> void addAll(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            value.getClass();
            list.add(value);
        }
    }
}
