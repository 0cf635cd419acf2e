/*
 * Implements PrimesApi with every operation doing nothing, so callers can use it with no effects;
 * getRecorderState always returns TimerMetric.UNSET.
 */
package unnamed;

final class NoopPrimesApi implements PrimesApi {
    public NoopPrimesApi() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void recordEvent(RecordedEvent event) {
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void startTimer(Tag tag) {
    }

    @Override
    public final void recordWithState(TimerMetric timerMetric, Tag tag) {
    }

    @Override
    public final TimerMetric getRecorderState() {
        return TimerMetric.UNSET;
    }
}
