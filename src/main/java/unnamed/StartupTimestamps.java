package unnamed;

import android.os.Process;

/**
 * The app's start-up marks on the elapsed-realtime clock: process start, the first and the latest
 * activity, and the first pre-draw and draw. Zero means a mark was not taken yet.
 */
public final class StartupTimestamps {
    public static final StartupTimestamps instance = new StartupTimestamps();

    public final long startTime = Process.getStartElapsedRealtime();
    public final ActivityTimes firstActivity = new ActivityTimes();
    public final ActivityTimes nextActivity = new ActivityTimes();
    public volatile long preDrawTime;
    public volatile long firstDrawTime;
    public volatile long phaseEndTime;
    public volatile boolean firstActivityCreated;
    public final SetMarks flags = new SetMarks();

    /** Which of the draw and phase-end marks have been taken. */
    public static final class SetMarks {
        public volatile boolean preDrawSet;
        public volatile boolean firstDrawSet;
        public volatile boolean phaseEndSet;
    }
}
