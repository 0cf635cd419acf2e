package unnamed;

/** The monitor bound when none is configured; nothing reads members of it. */
public final class DefaultMonitor {
}
