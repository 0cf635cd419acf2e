package unnamed;

/** Gives the time range a converted people answer is stamped with. */
public interface TimeRangeFactory {
    TimeRange createTimeRange();
}
