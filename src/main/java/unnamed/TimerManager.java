package unnamed;

/**
 * The screens' timers: start() hands out a running timer, stop() ends it and records its duration
 * under the tag through Primes.
 */
public final class TimerManager {
    private final PrimesApi primes;
    public final Recorder recorder;

    public TimerManager(PrimesApi primes) {
        this.primes = primes;
        this.recorder = new Recorder();
    }

    public final TimerMetric start() {
        return primes.getRecorderState();
    }

    public final TimerMetric newMetric() {
        return start();
    }

    public final TimerMetric startTimer() {
        return start();
    }

    public final void stop(TimerMetric timer, Tag tag) {
        primes.recordWithState(timer, tag);
    }

    /** Marks a screen as shown, so Primes takes its memory sample under the screen's tag. */
    public final class Recorder {
        public final void record(Tag screen) {
            primes.startTimer(screen);
        }
    }
}
