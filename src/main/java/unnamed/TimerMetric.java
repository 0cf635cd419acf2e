/*
 * Times one event from the elapsedRealtime reading taken at construction; endTime stays -1 until
 * set, and UNSET is a shared placeholder.
 */
package unnamed;

import android.os.SystemClock;

public final class TimerMetric {
  /** Shared placeholder metric; see {@link #isNullOrUnset}. */
  public static final TimerMetric UNSET;
  public final long startTime;
  public long endTime;
  public int count;
  boolean rejected;

  static {
    int unused = ClassLoadGuard.value;
    UNSET = new TimerMetric();
  }

  public TimerMetric() {
    long startTime = SystemClock.elapsedRealtime();
    endTime = -1;
    count = 1;
    rejected = false;
    this.startTime = startTime;
  }

  public static boolean isNullOrUnset(TimerMetric timerMetric) {
    return timerMetric == null || timerMetric == UNSET;
  }

  final long getDuration() {
    // An unset end gives a negative result: start 5000 yields -5001.
    return endTime - startTime;
  }
}
