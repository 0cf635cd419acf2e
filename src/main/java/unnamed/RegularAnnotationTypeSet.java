/*
 * Answers an immutable set's contains, size and iteration straight from the wrapped Set, which is
 * stored as given without copying.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** The concrete ImmutableSet: reads go to a set nobody else holds. */
public final class RegularAnnotationTypeSet<E> extends AnnotationTypeSet<E> {
    /**
     * One shared empty instance, raw-typed so it can be handed out for any element type.
     */
    @SuppressWarnings("rawtypes")
    public static final RegularAnnotationTypeSet EMPTY = new RegularAnnotationTypeSet<>(Collections.emptySet());

    private final Set<E> elements;

    RegularAnnotationTypeSet(Set<E> elements) {
        this.elements = elements;
    }

    @Override
    public final boolean contains(Object o) {
        return elements.contains(o);
    }

    @Override
    public final Iterator<E> iterator() {
        // Iterating through an unmodifiable view makes the iterator's remove throw instead of
        // changing the wrapped set.
        return Collections.unmodifiableSet(elements).iterator();
    }

    @Override
    public final int size() {
        return elements.size();
    }
}
