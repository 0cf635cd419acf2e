package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ListMapper {
    /** A new list holding the mapping of each element, in order. */
    public static <F, T> List<T> transform(List<F> list, Mapping<? super F, ? extends T> mapping) {
        List<T> result = new ArrayList<>(list.size());
        for (F element : list) {
            result.add(mapping.apply(element));
        }
        return result;
    }

    public static <F, T> List<T> map(List<F> list, Mapping<? super F, ? extends T> mapping) {
        return transform(list, mapping);
    }

    /** Same size and equal elements in the same order. */
    public static boolean elementsEqual(Iterable<?> a, Iterable<?> b) {
        Iterator<?> i = a.iterator();
        Iterator<?> j = b.iterator();
        while (i.hasNext() && j.hasNext()) {
            if (!Objects.equals(i.next(), j.next())) {
                return false;
            }
        }
        return !i.hasNext() && !j.hasNext();
    }

    private ListMapper() {
    }
}
