package unnamed;

/** Collects values by key (in the order put); ValueFormatter.toGrouped gives the result. */
public final class GroupingBuilder<K, V> extends ListMultiMap<K, V> {
}
