package unnamed;

import java.util.Collection;

/** A collection that refuses change: ImmutableList2 and ImmutableSet are both one. */
public interface hyx<E> extends Collection<E> {
}
