/*
 * API for starting timers, recording events, flushing, recording or reading timer metric state,
 * and shutting down.
 */
package unnamed;

public interface PrimesApi {
    public void startTimer(Tag tag);

    public void recordEvent(RecordedEvent event);

    void flush();

    public void recordWithState(TimerMetric timerMetric, Tag tag);

    public TimerMetric getRecorderState();

    public void shutdown();
}
