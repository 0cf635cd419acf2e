package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A message's repeated field. A built message's lists are frozen; a builder asks
 * isModifiable() (a()) and swaps in a growable copy before adding.
 */
public interface jcf<E> extends List<E>, RandomAccess {
    boolean isModifiable();

    default boolean a() {
        return isModifiable();
    }

    default boolean isMutable() {
        return isModifiable();
    }

    void makeImmutable();

    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
