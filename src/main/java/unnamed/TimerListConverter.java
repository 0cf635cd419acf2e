package unnamed;

import android.os.health.TimerStat;

import java.util.List;
import java.util.Map;

/** Keyed timer lists: built from the platform's named timers, diffed timer by timer. */
final class TimerListConverter extends KeyedListDiff<TimerStatsProto> {
    static final TimerListConverter INSTANCE = new TimerListConverter();

    @Override
    ResourceKey keyOf(TimerStatsProto timer) {
        return timer.resourceKey;
    }

    @Override
    TimerStatsProto diffItem(TimerStatsProto now, TimerStatsProto before) {
        return HealthStatsUtils.diffTimerStats(now, before);
    }

    /** One keyed timer per name; idle timers (count and time zero) are left out. */
    List<TimerStatsProto> fromTimers(Map<String, TimerStat> timers) {
        ProtoList<TimerStatsProto> result = new ProtoArrayList<>(timers.size());
        for (Map.Entry<String, TimerStat> entry : timers.entrySet()) {
            TimerStatsProto timer = HealthStatsUtils.buildTimerStat(entry.getKey(), entry.getValue());
            if (timer != null) {
                result.add(timer);
            }
        }
        return result;
    }
}
