package unnamed;

/** Holds the app's context and clock for the metric code that is handed it. */
public final class AppEnvironmentHolder {
    public final AppClock appClock;

    public AppEnvironmentHolder(AppClock appClock) {
        this.appClock = appClock;
    }
}
