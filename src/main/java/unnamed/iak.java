package unnamed;

/**
 * Another name callers use for ImmutableSet.Builder; i and f are its spellings of add and build.
 */
public class iak<E> extends ImmutableSet.Builder<E> {
    iak() {
    }

    public final iak<E> i(E element) {
        add(element);
        return this;
    }

    public final RegularAnnotationTypeSet<E> f() {
        return build();
    }
}
