package unnamed;

import java.util.AbstractSet;
import java.util.LinkedHashSet;

/**
 * A set that refuses change, iterating in the order its elements were first added. iam and
 * AnnotationTypeSet are other names callers use for it and extend it in that order; the factories
 * hand out RegularAnnotationTypeSet, which lies below them, so any of the names may hold the
 * result. c/k/l/n are iam's spellings of of, r of copyOf and v of builder.
 */
public abstract class ImmutableSet<E> extends AbstractSet<E> implements hyx<E> {

    @SafeVarargs
    public static <E> RegularAnnotationTypeSet<E> of(E... elements) {
        SetBuilder<E> builder = builder();
        for (E element : elements) {
            builder.add(element);
        }
        return builder.build();
    }

    @SafeVarargs
    public static <E> RegularAnnotationTypeSet<E> c(E... elements) {
        return of(elements);
    }

    @SafeVarargs
    public static <E> RegularAnnotationTypeSet<E> k(E... elements) {
        return of(elements);
    }

    @SafeVarargs
    public static <E> RegularAnnotationTypeSet<E> l(E... elements) {
        return of(elements);
    }

    @SafeVarargs
    public static <E> RegularAnnotationTypeSet<E> n(E... elements) {
        return of(elements);
    }

    /** An ImmutableSet is returned as it is; anything else is copied. */
    @SuppressWarnings("unchecked")
    public static <E> RegularAnnotationTypeSet<E> copyOf(Iterable<? extends E> elements) {
        if (elements instanceof RegularAnnotationTypeSet) {
            return (RegularAnnotationTypeSet<E>) elements;
        }
        return ImmutableSet.<E>builder().addAll(elements).build();
    }

    public static <E> RegularAnnotationTypeSet<E> r(Iterable<? extends E> elements) {
        return copyOf(elements);
    }

    public static <E> SetBuilder<E> builder() {
        return new SetBuilder<>();
    }

    public static <E> SetBuilder<E> v() {
        return builder();
    }

    /** Collects elements, dropping repeats; each build() copies. */
    public static class Builder<E> {
        private final LinkedHashSet<E> elements = new LinkedHashSet<>();

        Builder() {
        }

        public final Builder<E> add(E element) {
            elements.add(element);
            return this;
        }

        public final Builder<E> addAll(Iterable<? extends E> more) {
            for (E element : more) {
                elements.add(element);
            }
            return this;
        }

        public final RegularAnnotationTypeSet<E> build() {
            return new RegularAnnotationTypeSet<>(new LinkedHashSet<>(elements));
        }
    }
}
