package unnamed;

import android.os.SystemClock;

/**
 * Tracks a paused flag and the time at which it was last cleared.
 */
public final class DetachTimestamp {

  public static final DetachTimestamp INSTANCE =
      new DetachTimestamp();
  public boolean paused = false;
  /**
   * A value of -1 means the flag has not been cleared since the last reset.
   */
  public long pausedAtMillis = -1L;

  public final void setPaused(boolean isPaused) {
    // Setting the current value does nothing, so repeated clears keep the first timestamp.
    if (isPaused == paused) {
      return;
    }
    paused = isPaused;
    if (!isPaused) {
      // elapsedRealtime is not affected by wall-clock changes.
      pausedAtMillis = SystemClock.elapsedRealtime();
    }
  }

  private DetachTimestamp() {}

  /**
   * Resets the {@link #INSTANCE} state.
   */
  public final void reset() {
    pausedAtMillis = -1L;
    paused = false;
  }
}
