package unnamed;

import java.util.Collection;
import java.util.Set;

/** A collection that counts repeats: entries() holds each distinct element once. */
interface SizedCollection<E> extends Collection<E> {
    Set<E> entries();
}
