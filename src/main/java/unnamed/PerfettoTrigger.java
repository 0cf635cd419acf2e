package unnamed;

/** Fires perfetto trace triggers; remembers when starting the trigger tool failed. */
public final class PerfettoTrigger {
    public volatile boolean triggerFailed;
}
