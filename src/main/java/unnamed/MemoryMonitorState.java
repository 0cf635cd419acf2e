package unnamed;

/** Where the memory monitor is in its sampling: DEFAULT before any sample was asked for. */
public enum MemoryMonitorState {
    DEFAULT
}
