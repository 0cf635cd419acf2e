package unnamed;

/** Bound (as an optional) when the app wants its timers kept in storage as well as sent. */
public interface TimerSettings {
}
