package unnamed;

/** A source of CPU profiling; its optional binding turns profiling on. */
public interface ProfilingSource {
}
