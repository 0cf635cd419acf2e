package unnamed;

/** The sink ProcessMonitor holds until memory logging is installed: it drops every event. */
enum DefaultLogSink implements LogSink {
    INSTANCE;

    @Override
    public void log(int event, String activityName) {
    }
}
