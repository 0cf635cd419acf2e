package unnamed;

/**
 * Another name callers use for ImmutableListBuilder; g, i and f are its spellings of add, addAll
 * and build.
 */
public class hzd<E> extends ImmutableListBuilder<E> {
    hzd() {
    }

    hzd(int expectedSize) {
        super(expectedSize);
    }

    public final hzd<E> g(E element) {
        add(element);
        return this;
    }

    public final hzd<E> i(Iterable<? extends E> more) {
        addAll(more);
        return this;
    }

    public final ArrayImmutableList<E> f() {
        return build();
    }
}
