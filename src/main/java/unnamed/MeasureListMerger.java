/*
 * Diffs two snapshots of keyed children: each child is keyed by its resource key, and diffItem
 * reduces a matched pair to what changed in its counters and timers.
 */
package unnamed;

/** Lists of keyed children (counters plus timers), diffed child by child. */
final class MeasureListMerger extends KeyedListDiff<MeasurementList> {
    static final MeasureListMerger INSTANCE = new MeasureListMerger();

    @Override
    ResourceKey keyOf(MeasurementList child) {
        return child.resourceKey;
    }

    @Override
    MeasurementList diffItem(MeasurementList now, MeasurementList before) {
        // With no earlier child, the current one is returned whole.
        if (before == null) {
            return now;
        }
        MessageBuilder<MeasurementList> b = MeasurementList.DEFAULT_INSTANCE.createBuilder();
        MeasurementList delta = b.instance;
        delta.bitField0 = now.bitField0;
        delta.resourceKey = now.resourceKey;
        delta.measurements = KeyListMerger.INSTANCE.diff(now.measurements, before.measurements);
        delta.timers = TimerListConverter.INSTANCE.diff(now.timers, before.timers);
        // An unchanged child yields null rather than an empty delta.
        return HealthStatsUtils.isEmptyList(delta) ? null : b.build();
    }
}
