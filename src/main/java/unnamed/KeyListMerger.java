/*
 * Diffs two health-stats snapshots of counters keyed by resource key, through KeyedListDiff.
 */
package unnamed;

/** Keyed counter lists, diffed counter by counter. */
final class KeyListMerger extends KeyedListDiff<CounterStats> {
    static final KeyListMerger INSTANCE = new KeyListMerger();

    @Override
    ResourceKey keyOf(CounterStats counter) {
        return counter.resourceKey;
    }

    @Override
    CounterStats diffItem(CounterStats now, CounterStats before) {
        // A counter with no earlier entry counts as new, so it is kept whole.
        if (before == null) {
            return now;
        }
        MessageBuilder<CounterStats> b = CounterStats.DEFAULT_INSTANCE.createBuilder();
        CounterStats delta = b.instance;
        delta.resourceKey = now.resourceKey;
        // For example, a count of 10 now and 4 before gives 6.
        delta.count = now.count - before.count;
        delta.overflow = now.overflow - before.overflow;
        delta.bitField0 = now.bitField0;
        return HealthStatsUtils.isEmptyCounter(delta) ? null : b.build();
    }
}
