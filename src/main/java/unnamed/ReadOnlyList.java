package unnamed;

import java.util.List;

/** A list that refuses change; ImmutableList2 is one. */
public interface ReadOnlyList<E> extends List<E>, hyx<E> {
    static <E> ArrayImmutableList<E> of() {
        return ImmutableList2.of();
    }
}
