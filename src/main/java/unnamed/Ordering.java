package unnamed;

import java.util.Comparator;

/** A Comparator the app's orderings extend. */
public abstract class Ordering<T> implements Comparator<T> {
}
